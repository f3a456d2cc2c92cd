/*
 * Opens the detail page of one course when its view is tapped, using id 0 when the course has
 * none.
 */
package ui.new_home

import android.content.Context
import android.view.View
import model.TopCourse
import util.ActionUtil

/**
 * 课程点击事件
 */
class TopCourseClickListener(
    private val course: TopCourse,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val courseId = course.courseId ?: 0

        ActionUtil.getCourseDetailByCourseId(context, courseId)
    }
}
