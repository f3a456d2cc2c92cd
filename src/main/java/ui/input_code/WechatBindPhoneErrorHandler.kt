/*
 * Forwards a failed bind-phone request's error text to the binder's onFail and ignores the numeric
 * code.
 */
package ui.input_code

/**
 * 微信绑定手机号 - 失败回调
 */
internal class WechatBindPhoneErrorHandler(
    private val binder: WechatBindPhoneQueryBinder
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        binder.onFail(error)
    }
}
