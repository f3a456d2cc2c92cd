/*
 * Function object that passes a successful course detail response straight to the activity's
 * getInfoSuc.
 */
package ui.course_detail

import model.OnlineCourseDetailResp

internal class InfoSuccessReference(
    private val activity: CourseDetailActivity
) : (OnlineCourseDetailResp) -> Unit {

    override fun invoke(p1: OnlineCourseDetailResp) {
        activity.getInfoSuc(p1)
    }
}
