/*
 * Turns the request's two-argument failure callback into a call to the config's onFailure, passing
 * the error text and dropping the code.
 */
package ui.work_experience

class ResubmitFailureHandler(
    private val owner: ResubmitRequestConfig
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onFailure(error, code)
    }

    private fun onFailure(error: String, code: Int) {
        owner.onFailure(error)
    }
}
