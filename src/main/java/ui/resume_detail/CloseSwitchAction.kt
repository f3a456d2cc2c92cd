/*
 * Callback that hides the loading indicator, sets the activity's resumeStatus to 0 and shows the
 * closed switch image.
 */
package ui.resume_detail

import android.widget.ImageView
import com.briteria.main.R

class CloseSwitchAction(private val activity: ResumeDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        activity.resumeStatus = 0
        activity.findViewById<ImageView>(R.id.switchOpen).setImageResource(R.drawable.switch_close)
    }
}
