/*
 * Opens the PDF viewer for the given URL and passes along the player's state: speed, video URL and
 * id, whether the video has played or is playing, and the media controller's position.
 */
package ui.polyv_play_back

import android.content.Intent

import com.easefun.polyvsdk.video.PolyvVideoView
import com.briteria.main.R

import contants.Constants

import ui.pdfview.PdfViewActivity

import widget.player.PolyvPlayerMediaController

internal class PdfOpenAction(private val activity: PolyvPlayerActivity) : (String) -> Unit {
    override fun invoke(pdfUrl: String) {
        val startAct = activity
        val requestCode = 1001
        val intent = Intent(startAct, PdfViewActivity::class.java)
        intent.putExtra(Constants.Key.PDF_URL, pdfUrl)
        intent.putExtra(Constants.Key.VIDEO_PLAY_SPEED, activity.findViewById<PolyvVideoView>(R.id.videoView).speed)
        // A null video URL is sent as an empty string, and a null video id as 0 on the line below.
        intent.putExtra(Constants.Key.VIDEO_URL, activity.videoUrl ?: "")
        intent.putExtra(Constants.Key.VIDEO_IS_PLAYED, activity.videoIsPlayed)
        intent.putExtra(Constants.Key.VIDEO_IS_PLAYING, activity.findViewById<PolyvVideoView>(R.id.videoView).isPlaying)
        intent.putExtra(Constants.Key.VIDEO_ID, activity.videoId ?: 0)
        intent.putExtra(Constants.Key.VIDEO_START_PLAY_POSITION,
                activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).position)
        // Request code 1001 identifies this launch when its result returns to the player activity.
        startAct.startActivityForResult(intent, requestCode)
    }
}
