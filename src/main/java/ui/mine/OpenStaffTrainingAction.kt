/*
 * Action for a passed staff check. It dismisses the fragment's loading dialog, if one exists, and
 * only then starts StaffTrainingActivity from that same fragment.
 */
package ui.mine

import android.content.Intent
import ui.staff_training.StaffTrainingActivity

internal class OpenStaffTrainingAction(
    val verifyFragment: MineVerifyCallback
) : () -> Unit {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        verifyFragment.fragment.loadingDialog?.dismiss()
        verifyFragment.fragment.startActivity(Intent(verifyFragment.fragment.context, StaffTrainingActivity::class.java))
    }
}
