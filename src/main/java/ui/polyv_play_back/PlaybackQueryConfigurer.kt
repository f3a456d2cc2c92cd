/*
 * Carries the course and video fields of one playback query. When applied to a QueryData, it
 * installs a PlaybackInfoResponseHandler as the success callback, which reads those fields back
 * from this instance.
 */
package ui.polyv_play_back

import http.api.QueryData
import model.PlayBackInfo

/**
 * 回放详情查询配置器
 */
internal class PlaybackQueryConfigurer(
    val viewModel: PolyvPlayerViewModel,
    val videoName: String,
    val courseId: Int,
    val courseCover: String,
    val courseName: String,
    val courseStatus: String,
    val videoId: String
) : (QueryData<PlayBackInfo>) -> Unit {

    override fun invoke(q: QueryData<PlayBackInfo>) {
        configureQuery(q)
    }

    // 查询成功后交给 PlaybackInfoResponseHandler 处理
    fun configureQuery(q: QueryData<PlayBackInfo>) {
        q.onSuccessFun = PlaybackInfoResponseHandler(
            config = this
        )
    }
}
