/*
 * When the error view's retry is triggered, replays using the videoUrl, bitrate, videoTitle and
 * videoBit currently stored on the activity.
 */
package ui.course_detail

import widget.player.PolyvPlayerPlayErrorView

internal class RetryPlayListener(
    private val activity: CourseDetailActivity
) : PolyvPlayerPlayErrorView.IRetryPlayListener {

    override fun onRetry() {
        activity.playVideo(activity.videoUrl, activity.bitrate, activity.videoTitle, activity.videoBit)
    }
}
