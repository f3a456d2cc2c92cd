/*
 * Opens the permission settings page for the activity that hosts the prompt's fragment; it is set
 * as the prompt's ok action.
 */
package ui.new_home1_3

import util.rxpermissions.PermissionPageUtils

class OpenSettingsFun(val fragmentOwner:LocationTipDialogFun): () -> Unit{
    override fun invoke() {
        PermissionPageUtils.GoToSetting(fragmentOwner.fragment.activity)
      
    }
}
