/*
 * Toggles the study plan section between expanded and collapsed. The label's current text decides
 * the state, and each click flips the label, the icon and the adapter data.
 */
package ui.new_study_center

import android.view.View
import com.briteria.main.R
import model.NewStudyCenterListInfo
import model.StudyCourse

class PlanToggleClickListener(
    private val planList: List<StudyCourse>,
    private val collapsedList: List<StudyCourse>,
    private val fragment: NewStudyCenterFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The label text is the only state kept. Any text other than 展开 counts as expanded, so a
        // click collapses the list.
        if (fragment.tvText?.text.toString() == "展开") {
            fragment.tvText?.text = "收起"
            fragment.ivIcon?.setImageResource(R.drawable.view_packup)
            fragment.studyPlanAdapter?.setNewData(planList)
        } else {
            fragment.tvText?.text = "展开"
            fragment.ivIcon?.setImageResource(R.drawable.view_open)
            fragment.studyPlanAdapter?.setNewData(collapsedList)
        }
    }

}
