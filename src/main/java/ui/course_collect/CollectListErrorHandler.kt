/*
 * Forwards a failed request's message to the wrapper's onFail, and the numeric code goes no
 * further.
 */
package ui.course_collect

class CollectListErrorHandler(
    private val owner: CollectListRequestWrapper
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onError(error, code)
    }

    private fun onError(error: String, code: Int) {
        owner.onFail(error)
    }
}
