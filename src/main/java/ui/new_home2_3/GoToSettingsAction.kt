/*
 * Opens the system permission settings for the fragment's activity, which it reaches through the
 * owning dialog setup.
 */
package ui.new_home2_3

import util.rxpermissions.PermissionPageUtils

class GoToSettingsAction(private val owner: LocationPermissionDialogSetup) : () -> Unit {

    override fun invoke() {
        PermissionPageUtils.GoToSetting(owner.fragment.activity)
    }
}
