/*
 * A no-argument callback that opens the permission settings page for the holder fragment's
 * activity.
 */
package ui.new_home2_1

import util.rxpermissions.PermissionPageUtils

class GoToSettingsAction(private val holder: LocationTipDialogConfigurer): () -> Unit {
    override fun invoke() {
        PermissionPageUtils.GoToSetting(holder.fragment.activity)
    }

}
