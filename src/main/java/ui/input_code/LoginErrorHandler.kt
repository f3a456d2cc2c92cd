/*
 * Passes a login failure's error text to the binder's onFail, dropping the numeric code.
 */
package ui.input_code

/**
 * 登录失败处理器
 */
internal class LoginErrorHandler(
    private val binder: LoginQueryBinder
) : (String, Int) -> Unit {
    
    override fun invoke(error: String, code: Int) {
        binder.onFail(error)
    }
}
