/*
 * Appends the captured download info to the list passed in, casting the read-only List parameter
 * to MutableList before adding.
 */
package ui.polyv_play_back

import model.VideoDownloadInfo

/**
 * 添加视频下载信息到列表的动作处理器
 *
 * 将给定的下载信息添加到传入的列表中
 */
internal class AddToListAction(
    private val info: VideoDownloadInfo
) : (List<VideoDownloadInfo>) -> Unit {
    override fun invoke(list: List<VideoDownloadInfo>) {
        addInfo(list as MutableList<VideoDownloadInfo>)
    }

    fun addInfo(list: MutableList<VideoDownloadInfo>) {
        list.add(info)
    }
}
