/*
 * Acts as a no-argument callback that ends the loading state and opens CoursePaySucActivity,
 * passing the course's name, cover, id and a type label from CourseDetailActivity's fields.
 */
package ui.course_detail

import android.content.Intent
import contants.Constants
import ui.course_pay_suc.CoursePaySucActivity

/** Hides the loading dialog and opens the pay success screen for the current course. */
internal class PaySuccessNavigator(private val activity: CourseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        // The label depends only on mIsLive: the first string when live, the second otherwise.
        val courseType = if (activity.mIsLive) "直播" else "视频"
        val intent = Intent(activity, CoursePaySucActivity::class.java)
        intent.putExtra(Constants.Key.COURSE_NAME, activity.courseName)
        intent.putExtra(Constants.Key.COURSE_COVER, activity.courseCorver)
        intent.putExtra(Constants.Key.COURSE_ID, activity.mCourseId)
        intent.putExtra(Constants.Key.COURSE_TYPE, courseType)
        activity.startActivity(intent)
    }
}
