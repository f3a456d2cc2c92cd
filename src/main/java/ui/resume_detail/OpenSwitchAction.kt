/*
 * Callback that hides the loading indicator, sets the activity's resumeStatus to 1 and shows the
 * open switch image.
 */
package ui.resume_detail

import android.widget.ImageView
import com.briteria.main.R

class OpenSwitchAction(private val activity: ResumeDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        activity.resumeStatus = 1
        activity.findViewById<ImageView>(R.id.switchOpen).setImageResource(R.drawable.switch_open)
    }
}
