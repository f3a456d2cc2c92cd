/*
 * Reports a phone-binding success through the owner's activity, passing editSuccess its fixed
 * success text.
 */
package ui.input_code

/**
 * 绑定手机号成功处理器：透传调用 activity.editSuccess("绑定手机号成功")
 */
internal class BindPhoneSuccessHandler(
    private val owner: InputCompleteHandler
) : () -> Unit {
    override fun invoke() {
        owner.activity.editSuccess("绑定手机号成功")
    }
}
