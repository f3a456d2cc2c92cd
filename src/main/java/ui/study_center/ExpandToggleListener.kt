/*
 * Click handler that flips a study-plan list between its full and partial course lists, using the
 * fragment's label text as the only state and updating the label, icon and adapter data together.
 */
package ui.study_center

import android.view.View

import com.briteria.main.R

import model.StudyCourse

class ExpandToggleListener(
    private val fullList: MutableList<StudyCourse>,
    private val partialList: MutableList<StudyCourse>,
    private val fragment: StudyCenterFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the label view is null, the text becomes "null", so the click takes the collapse
        // branch.
        if (fragment.tvText?.text.toString() == "展开") {
            fragment.tvText?.text = "收起"
            fragment.ivIcon?.setImageResource(R.drawable.view_packup)
            fragment.studyPlanAdapter?.setNewData(fullList)
        } else {
            fragment.tvText?.text = "展开"
            fragment.ivIcon?.setImageResource(R.drawable.view_open)
            fragment.studyPlanAdapter?.setNewData(partialList)
        }
    }
}
