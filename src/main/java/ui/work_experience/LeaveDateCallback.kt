/*
 * Receives the date string chosen in the leave-date dialog and writes it into the activity's
 * bvLeaveTime row, finding the view again on each call.
 */
package ui.work_experience

import com.briteria.main.R
import widget.BasicInfoItemView

class LeaveDateCallback(
    private val owner: LeaveDateDialogInit
) : (String) -> Unit {

    override fun invoke(date: String) {
        showLeaveDate(date)
    }

    private fun showLeaveDate(date: String) {
        val bvLeaveTime = owner.activity.findViewById<BasicInfoItemView>(R.id.bvLeaveTime)
        bvLeaveTime.setContent(date)
    }
}
