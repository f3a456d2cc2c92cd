/*
 * Builds one VideoDownloadDetail from a playback info response. Course fields come from the
 * configurer and the video cover comes from imageFirst. Size, URL and bitrate come from a single
 * line chosen by bitRate. The filled detail and the configurer's videoId go to the viewModel's
 * setContentInfo.
 */
package ui.polyv_play_back

import http.api.BaseResponse
import model.PlayBackInfo
import model.PlayBackInfoDetail
import model.VideoDownloadDetail

/**
 * 回放详情查询响应处理器
 *
 * 按码率 2、1、3 的优先级从回放详情中选取一条线路, 填入 [VideoDownloadDetail] 后交给 ViewModel
 */
internal class PlaybackInfoResponseHandler(
    private val config: PlaybackQueryConfigurer,
) :
    (PlayBackInfo?, BaseResponse<PlayBackInfo>) -> Unit {
    override fun invoke(info: PlayBackInfo?, r: BaseResponse<PlayBackInfo>) {
        applyPlayBackInfo(info, r)
    }

    fun applyPlayBackInfo(info: PlayBackInfo?, r: BaseResponse<PlayBackInfo>) {
        val detail = VideoDownloadDetail()
        detail.videoName = config.videoName
        detail.courseId = config.courseId
        detail.courseCover = config.courseCover
        detail.courseName = config.courseName
        detail.courseStatus = config.courseStatus
        //视频封面取回放信息的 imageFirst, 没有时为空串
        detail.videoCover = info?.imageFirst ?: ""
        // The map is keyed by bitRate, so a later line with the same bitRate overwrites an earlier
        // one. A null info or a null detail list leaves the map empty.
        val map = LinkedHashMap<Int, PlayBackInfoDetail>()
        info?.detail?.forEach { map[it.bitRate] = it }
        //设置线路的大小、地址和码率
        when {
            map.containsKey(2) -> {
                detail.videoSize = map[2]?.videoSize
                detail.videoUrl = map[2]?.videoUrl
                detail.videoBitrate = map[2]?.type
                config.viewModel. setContentInfo(detail,config.videoId)
            }
            map.containsKey(1) -> {
                detail.videoSize = map[1]?.videoSize
                detail.videoUrl = map[1]?.videoUrl
                detail.videoBitrate = map[1]?.type
                config.viewModel. setContentInfo(detail,config.videoId)
            }
            map.containsKey(3) -> {
                detail.videoSize = map[3]?.videoSize
                detail.videoUrl = map[3]?.videoUrl
                detail.videoBitrate = map[3]?.type
                config.viewModel. setContentInfo(detail,config.videoId)
            }
        }


    }
}
