/*
 * Opens the public course list screen when the entry view is clicked, starting the activity from
 * the fragment with its context.
 */
package ui.new_study_center

import android.content.Intent
import android.view.View
import ui.public_course_list.PublicCourseActivity

class PublicCourseEntryClickListener(
    private val fragment: NewStudyCenterFragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val intent = Intent(fragment.context, PublicCourseActivity::class.java)
        fragment.startActivity(intent)
    }
}
