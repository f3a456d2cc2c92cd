/*
 * Flips the study plan adapter between expandedData and collapsedData, reading the current state
 * from the label text and swapping the label and icon to match.
 */
package ui.study_center

import android.view.View
import com.briteria.main.R
import model.StudyCourse

class ToggleExpandListener(
    private val expandedData: MutableList<StudyCourse>,
    private val collapsedData: MutableList<StudyCourse>,
    private val fragment: StudyCenterFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        // A null tvText yields the string "null", so it takes the collapse branch.
        if (fragment.tvText?.text.toString() == "展开") {
            fragment.tvText?.text = "收起"
            fragment.ivIcon?.setImageResource(R.drawable.view_packup)
            fragment.studyPlanAdapter?.setNewData(expandedData)
        } else {
            fragment.tvText?.text = "展开"
            fragment.ivIcon?.setImageResource(R.drawable.view_open)
            fragment.studyPlanAdapter?.setNewData(collapsedData)
        }
    }
}
