/*
 * Passes a failed collect request's message to the wrapper's onFail, and the code goes no further.
 */
package ui.course_detail

class CollectErrorHandler(
    private val owner: CollectRequestWrapper
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onError(error, code)
    }

    private fun onError(error: String, code: Int) {
        owner.onFail(error)
    }
}
