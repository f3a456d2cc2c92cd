/*
 * Shows one countdown tick on the get-code button: grey text and outline, disabled so it cannot be
 * tapped while waiting, and the remaining seconds in its label.
 */
package ui.create_resume

import android.widget.TextView
import com.briteria.main.R

class CountdownTickUpdater(
    private val activity: CreateResumeActivity
) {
    fun updateCountdown(secondsLeft: Long) {
        activity.findViewById<TextView>(R.id.tvGetCode)
            .setTextColor(activity.resources.getColor(R.color.color_777777))
        activity.findViewById<TextView>(R.id.tvGetCode)
            .setBackgroundResource(R.drawable.gray_box_stoke_radius_15_bg)
        activity.findViewById<TextView>(R.id.tvGetCode).isEnabled = false
        activity.findViewById<TextView>(R.id.tvGetCode).text = "重新获取（${secondsLeft}s）"
    }
}
