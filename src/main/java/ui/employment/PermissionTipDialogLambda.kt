/*
 * Fills a TipTwoDialog that asks for location access, with the app's name in the message. Its
 * cancel and go-to-settings buttons use GoToSettingLambda as the OK action.
 */
package ui.employment

import util.DeviceUtil
import widget.TipTwoDialog

internal class PermissionTipDialogLambda(val fragment: EmploymentFragment) : Function1<TipTwoDialog, Unit> {
    override fun invoke(it: TipTwoDialog) {
        val appName = DeviceUtil.getAppName()
        it.setContent("${appName}需要您的位置信息，为您提供准确的服务")
        it.setLeftText("取消")
        it.setRightText("去开启权限")
        it.setOkFun(GoToSettingLambda(this))
    }
}
