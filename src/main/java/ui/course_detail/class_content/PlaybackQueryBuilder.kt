/*
 * Sets up a playback-info QueryData with handlers that forward to onSuccess and onFail. Unlike
 * HourQueryBuilder, it changes no view model state.
 */
package ui.course_detail.class_content

import http.api.QueryData
import model.PlayBackInfo

internal class PlaybackQueryBuilder(
    val onSuccess: (PlayBackInfo?) -> Unit,
    val onFail: (String) -> Unit) : (QueryData<PlayBackInfo>) -> Unit {
    override fun invoke(p: QueryData<PlayBackInfo>) {
        val thisHttp = p
        thisHttp.setOnSuccessFun(OnPlaybackSuccessHandler(owner = this))
        thisHttp.setOnFailFun(OnPlaybackFailHandler(owner = this))
    }
}
