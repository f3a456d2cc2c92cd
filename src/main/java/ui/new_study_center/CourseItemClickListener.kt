/*
 * Opens the video play page for one course when the view is clicked, passing that course's id,
 * name, cover and type.
 */
package ui.new_study_center

import android.content.Context
import android.view.View
import model.CourseInfo
import util.ActionUtil

class CourseItemClickListener(
    private val context: Context,
    private val fragment: NewStudyCenterFragment,
    private val info: CourseInfo?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A null course info still navigates, using id 0 and empty strings.
        ActionUtil.toVideoPlayPage(
            context,
            info?.courseId ?: 0,
            info?.courseName ?: "",
            info?.courseCover ?: "",
            info?.courseType ?: "",
            false,
            false,
            "",
            "",
            false
        )
    }

}
