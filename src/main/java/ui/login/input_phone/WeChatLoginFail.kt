/*
 * Drops the error code and passes only the message to the query's loginFail callback.
 */
package ui.login.input_phone

internal class WeChatLoginFail(private val outer: WeChatLoginQuery) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) = onFail(error, code)

    fun onFail(error: String, code: Int) {
        outer.loginFail.invoke(error)
    }
}
