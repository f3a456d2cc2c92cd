/*
 * Fills a two-button tip dialog asking for location access: the right button opens the settings
 * page through PermissionPageUtils, the left one reloads the fragment's data without the
 * permission.
 */
package ui.new_home

import util.DeviceUtil
import util.rxpermissions.PermissionPageUtils
import widget.TipTwoDialog

class LocationPermissionDialogConfigurer(
    private val fragment: NewHomeFragment
) : (TipTwoDialog) -> Unit {

    override fun invoke(dialog: TipTwoDialog) {
        configureDialog(dialog)
    }

    private fun configureDialog(dialog: TipTwoDialog) {
        dialog.content = "${DeviceUtil.getAppName()}需要您的位置信息，为您提供准确的服务"
        dialog.leftText = "取消"
        dialog.rightText = "去开启权限"

        // 设置确定的操作 (去开启权限)
        dialog.okFun = {
            PermissionPageUtils.GoToSetting(fragment.activity)
        }

        // 设置取消的操作
        dialog.cancelFun = {
            fragment.refreshData()
        }
    }
}
