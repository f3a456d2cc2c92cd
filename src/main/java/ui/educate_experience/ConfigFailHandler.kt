/*
 * Passes a failure message on to the ConfigBinder's onFail and drops the numeric code.
 */
package ui.educate_experience

internal class ConfigFailHandler(
    private val binder: ConfigBinder,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        binder.onFail(msg)
    }
}
