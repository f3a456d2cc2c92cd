/*
 * Fills in a TipTwoDialog asking for location permission: the message, the button labels and the
 * actions for both buttons.
 */
package ui.new_home2_1

import util.DeviceUtil

import widget.TipTwoDialog

/**
 * 位置提示对话框配置器
 * 配置权限请求对话框
 */
class LocationTipDialogConfigurer(val fragment: NewHomeFragment2_1) : (TipTwoDialog) -> Unit {

    override fun invoke(it: TipTwoDialog) {
        // 设置提示内容
        it.content = "${DeviceUtil.getAppName()}需要您的位置信息，为您提供准确的服务"
        it.leftText = "取消"
        it.rightText = "去开启权限"
        // Both actions take this configurer, and they can reach the fragment through its public
        // fragment property.
        it.okFun = GoToSettingsAction(this)
        it.cancelFun = RefreshDataAction(this)
    }
}
