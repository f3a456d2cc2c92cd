package ui.course_list

import android.content.Context
import model.TopCourse
import util.ActionUtil

/**
 * Opens a course from a list: the course detail, or the study screen once signed up (see
 * ActionUtil.getCourseDetailByCourseId).
 */
object ActivityUtils {
    /**
     * type and position are not used by this course list (it passes -1 for both).
     */
    fun gotoDetailActivity(type: Int, position: Int, course: TopCourse, context: Context) {
        ActionUtil.getCourseDetailByCourseId(context, course.courseId ?: 0)
    }
}
