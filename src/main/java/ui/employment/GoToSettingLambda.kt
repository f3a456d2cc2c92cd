/*
 * Opens the permission settings page for the fragment's activity; it serves as the dialog's OK
 * action.
 */
package ui.employment

import util.rxpermissions.PermissionPageUtils

internal class GoToSettingLambda(val dialogLambda: PermissionTipDialogLambda) : Function0<Unit> {
    override fun invoke() {
        val activity = dialogLambda.fragment.activity
        PermissionPageUtils.GoToSetting(activity)
    }
}
