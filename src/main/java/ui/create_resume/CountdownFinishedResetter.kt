/*
 * Returns the get-code button to its ready state after the countdown ends: main-color text, orange
 * rounded background, enabled again, and its get-code label.
 */
package ui.create_resume

import android.widget.TextView
import com.briteria.main.R

class CountdownFinishedResetter(
    private val activity: CreateResumeActivity
) {
    fun resetCountdown() {
        activity.findViewById<TextView>(R.id.tvGetCode)
            .setTextColor(activity.resources.getColor(R.color.main_color))
        activity.findViewById<TextView>(R.id.tvGetCode)
            .setBackgroundResource(R.drawable.orange_box_radius_15_bg)
        activity.findViewById<TextView>(R.id.tvGetCode).isEnabled = true
        activity.findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
    }
}
