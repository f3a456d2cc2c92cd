/*
 * Opens the public course list screen from the fragment whenever the bound navigation view is
 * clicked.
 */
package ui.new_study_center

import android.content.Intent
import android.view.View
import ui.public_course_list.PublicCourseActivity

class PublicCourseNavClickListener(
    private val fragment: NewStudyCenterFragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val intent = Intent(fragment.context, PublicCourseActivity::class.java)
        fragment.startActivity(intent)
    }
}
