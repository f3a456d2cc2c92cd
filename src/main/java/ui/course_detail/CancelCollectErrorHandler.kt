/*
 * Passes a failed cancel-collect request's message to the wrapper's onFail, and the code goes no
 * further.
 */
package ui.course_detail

class CancelCollectErrorHandler(
    private val owner: CancelCollectRequestWrapper
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onError(error, code)
    }

    private fun onError(error: String, code: Int) {
        owner.onFail(error)
    }
}
