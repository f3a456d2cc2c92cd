/*
 * Opens the study plan screen from the fragment whenever the bound view is clicked.
 */
package ui.new_study_center

import android.content.Intent
import android.view.View
import ui.study_plan.StudyPlanActivity

class StudyPlanOpenClickListener(
    private val fragment: NewStudyCenterFragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val intent = Intent(fragment.context, StudyPlanActivity::class.java)
        fragment.startActivity(intent)
    }
}
