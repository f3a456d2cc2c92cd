/*
 * Adapts a (String) -> Unit callback to the activity's loginFail, passing the message through.
 */
package ui.input_code

/**
 * 透传调用 InputCodeActivity.loginFail(msg)
 */
internal class LoginFailReference(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.loginFail(msg)
    }
}
