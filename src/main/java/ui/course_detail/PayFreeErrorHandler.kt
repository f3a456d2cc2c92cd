/*
 * Passes a failed pay-free request's message to the wrapper's onFail, and the code goes no
 * further.
 */
package ui.course_detail

class PayFreeErrorHandler(
    private val owner: PayFreeRequestWrapper
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onError(error, code)
    }

    private fun onError(error: String, code: Int) {
        owner.onFail(error)
    }
}
