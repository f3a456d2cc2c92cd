/*
 * Fills a two-button tip dialog that explains the need for location. The right button opens the
 * permission settings page for the fragment's activity, and the cancel action calls the fragment's
 * refreshData.
 */
package ui.circle_home

import util.DeviceUtil
import util.rxpermissions.PermissionPageUtils
import widget.TipTwoDialog

/**
 * 解释定位权限的一些配置
 */
internal class LocationPermissionDialogBinder(private val fragment: CircleHomeFragment) : (TipTwoDialog) -> Unit {
    override fun invoke(dialog: TipTwoDialog) {
        dialog.content = DeviceUtil.getAppName() + "需要您的位置信息，为您提供准确的服务"
        dialog.leftText = "取消"
        dialog.rightText = "去开启权限"
        dialog.okFun = { PermissionPageUtils.GoToSetting(fragment.activity) }
        dialog.cancelFun = { fragment.refreshData() }
    }

}
