/*
 * A callback taking a course's id, name, cover and type: invoking it dismisses the loading dialog
 * of holder.fragment, if there is one, and opens the video play page for that course. Its shape
 * matches getInfoSuc in StudyCenterViewModel.getCourseInfo.
 */
package ui.study_center

import android.content.Context
import util.ActionUtil

class CoursePlayCallback(
    val context: Context,
    val holder: CourseItemClickListener,
    val position: Int
) : (Int, String, String, String) -> Unit {
    override fun invoke(
        courseId: Int,
        courseName: String,
        courseCover: String,
        courseType: String
    ) {
        playCourse(courseId, courseName, courseCover, courseType)
    }

    fun playCourse(
        courseId: Int,
        courseName: String,
        courseCover: String,
        courseType: String
    ) {
        holder.fragment.loadingDialog?.dismiss()
        // The five trailing arguments are fixed and are the same for every course.
        ActionUtil.toVideoPlayPage(
            context,
            courseId,
            courseName,
            courseCover,
            courseType,
            false,
            false,
            "",
            "",
            false
        )
    }
}
