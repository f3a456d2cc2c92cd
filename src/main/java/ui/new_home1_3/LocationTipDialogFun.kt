/*
 * Fills the two-button location prompt with its text. The right button opens the app's settings
 * page and cancel reloads the fragment's data; both actions reach the fragment through this
 * object.
 */
package ui.new_home1_3

import util.DeviceUtil
import widget.TipTwoDialog

class LocationTipDialogFun(val fragment: NewHomeFragment1_3): (TipTwoDialog) -> Unit{
    override fun invoke(tipDialog: TipTwoDialog) {
       tipDialog?.run {
          setContent("${DeviceUtil.getAppName()}需要您的位置信息，为您提供准确的服务")
          setLeftText("取消")
          setRightText("去开启权限")
          setOkFun(OpenSettingsFun(this@LocationTipDialogFun))
          cancelFun = RetryLocationFun(this@LocationTipDialogFun)
      }
    }

}
