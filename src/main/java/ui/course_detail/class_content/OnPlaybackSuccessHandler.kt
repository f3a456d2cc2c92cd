/*
 * Passes the playback info, which may be null, to the caller's callback. The full response object
 * is not used.
 */
package ui.course_detail.class_content

import http.api.BaseResponse
import model.PlayBackInfo

internal class OnPlaybackSuccessHandler(
    private val owner: PlaybackQueryBuilder) :
    (PlayBackInfo?, BaseResponse<PlayBackInfo>) -> Unit {
    override fun invoke(p1: PlayBackInfo?, p2: BaseResponse<PlayBackInfo>) {
        owner.onSuccess(p1)
    }
}
