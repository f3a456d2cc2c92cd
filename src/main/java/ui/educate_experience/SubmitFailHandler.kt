/*
 * Passes a failure message on to the SubmitBinder's onFail and drops the numeric code.
 */
package ui.educate_experience

internal class SubmitFailHandler(
    private val binder: SubmitBinder,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        binder.onFail(msg)
    }
}
