/*
 * Passes a failure message on to the UpdateBinder's onFail and drops the numeric code.
 */
package ui.educate_experience

internal class UpdateFailHandler(
    private val binder: UpdateBinder,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        binder.onFail(msg)
    }
}
