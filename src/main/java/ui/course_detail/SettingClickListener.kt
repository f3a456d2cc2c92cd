/*
 * Opens SettingActivity for a result. Request code 1002 is the value the activity's result
 * handling will receive for this launch.
 */
package ui.course_detail

import android.content.Intent
import android.view.View
import ui.setting.SettingActivity

internal class SettingClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, SettingActivity::class.java), 1002)
    }
}
