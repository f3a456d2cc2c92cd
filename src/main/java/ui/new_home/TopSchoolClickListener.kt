/*
 * Starts SchoolMajorActivity for the tapped school, passing its nschoolId under the
 * selected-school key.
 */
package ui.new_home

import android.content.Intent
import android.view.View
import contants.Constants
import model.TopSchool
import ui.school_major.SchoolMajorActivity

/**
 * 高校点击事件
 */
class TopSchoolClickListener(
    private val fragment: NewHomeFragment,
    private val school: TopSchool
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This needs the fragment attached, since both its context and startActivity depend on a
        // host.
        val intent = Intent(fragment.context, SchoolMajorActivity::class.java)
        intent.putExtra(Constants.Key.SELECTED_SCHOOL_ID, school.nschoolId)
        fragment.startActivity(intent)
    }
}
