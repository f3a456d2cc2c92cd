/*
 * On click, opens the video player and passes the given list serialized to JSON under the company
 * video key.
 */
package ui.company_detail

import android.content.Intent
import android.view.View

import contants.Constants

import ui.video_play.VideoPlayActivity

import util.extended.toJson

internal class VideoPlayClickListener(private val activity: CompanyDetailActivity, private val jobs: List<*>?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        with(Intent(activity, VideoPlayActivity::class.java)) {
            // A null list puts a null extra, because toJson is only reached through a safe call.
            putExtra(Constants.Key.COMPANY_VIDEO_INFO, jobs?.toJson())
            activity.startActivity(this)
        }
    }
}
