/*
 * Handles a tap on the flow play button by hiding the button and then starting playback on the
 * video view.
 */
package ui.course_detail

import android.view.View
import android.widget.TextView
import com.easefun.polyvsdk.video.PolyvVideoView
import com.briteria.main.R

internal class FlowPlayButtonClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The button is set to GONE rather than INVISIBLE, so it no longer takes up layout space.
        activity.findViewById<TextView>(R.id.flow_play_button).visibility = View.GONE
        activity.findViewById<PolyvVideoView>(R.id.videoView).start()
    }
}
