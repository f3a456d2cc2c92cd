/*
 * Passes a failure's error text on to the query's onFail; the numeric code is ignored.
 */
package ui.resume_detail

class DetailFailHandler(private val query: ResumeDetailQuery) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        query.onFail(error)
    }
}
