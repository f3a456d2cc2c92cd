/*
 * Adapts a no-argument callback to the activity's loginSuccess.
 */
package ui.input_code

/**
 * 透传调用 InputCodeActivity.loginSuccess()
 */
internal class LoginSuccessReference(
    private val activity: InputCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.loginSuccess()
    }
}
