/*
 * Forwards the filter options from getCourseSelectFiled, which may be null, to the activity's
 * getSelectFiledSuc.
 */
package ui.course_list

import model.CourseScreenInfo

internal class SelectFiledSucReference(val activity: CourseListActivity) : (CourseScreenInfo?) -> Unit{
    override fun invoke(info: CourseScreenInfo?) {
        forwardSelectFiledSuc(info)
    }

    private fun forwardSelectFiledSuc(info: CourseScreenInfo?) {
        activity.getSelectFiledSuc(info)
    }
}
