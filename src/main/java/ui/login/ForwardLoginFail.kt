/*
 * Drops the error code and forwards only the message to the handler's onFail callback.
 */
package ui.login

internal class ForwardLoginFail(private val outer: LoginQueryHandler) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) = onLoginFail(error, code)

    fun onLoginFail(error: String, code: Int) {
        outer.onFail.invoke(error)
    }
}
