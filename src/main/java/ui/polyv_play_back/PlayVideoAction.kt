/*
 * Plays the activity's stored download video again, converting its bitrate through the view model
 * before calling playVideo.
 */
package ui.polyv_play_back

class PlayVideoAction(private val activity: PolyvPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.playVideo(activity.downloadVideoUrl, activity.mViewModel.getBitRate(activity.downloadVideoBitrate), activity.downloadVideoTitle, activity.downloadVideoBit)
    }
}
