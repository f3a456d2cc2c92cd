/*
 * Fills in a two-button dialog that asks for location permission and names the app in its message.
 */
package ui.new_home2_3

import util.DeviceUtil
import widget.TipTwoDialog

class LocationPermissionDialogSetup(val fragment: NewHomeFragment2_3) : (TipTwoDialog) -> Unit {

    override fun invoke(it: TipTwoDialog) {
        it.apply {
            content = "${DeviceUtil.getAppName()}需要您的位置信息，为您提供准确的服务"
            leftText = "取消"
            rightText = "去开启权限"
            // Confirm opens the permission settings and cancel refreshes the page data; both
            // actions reach the fragment through this object's public field.
            okFun = GoToSettingsAction(this@LocationPermissionDialogSetup)
            cancelFun = RefreshDataAction(this@LocationPermissionDialogSetup)
        }
    }
}
