/*
 * Builds the rows for one chapter group: first a header item with curType 1 that carries the group
 * key, then one curType 2 item per element that shares that element's downloadDetail. Each
 * element's status is worked out before its row is emitted, using the view model's download list
 * and the local cache check.
 */
package ui.video_download

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.observables.GroupedObservable
import model.VideoDownloadInfo
import util.videoIsDownload

// Emits a chapter title row followed by its content rows with their download status.
class ChapterItemsSubscriber(
    private val parent: GroupToObservableMapper,
    private val group: GroupedObservable<String, VideoDownloadInfo>
) : ObservableOnSubscribe<VideoDownloadInfo> {
    override fun subscribe(obe: ObservableEmitter<VideoDownloadInfo>) {
        val title = VideoDownloadInfo().apply {
            curType = 1
            chapterName = group.key
        }
        obe.onNext(title)
        // blockingGet waits for the upstream group to complete, so this subscribe call blocks its
        // thread and emits no content row until every element has arrived.
        group.toList().blockingGet().forEach {
            it.downloadDetail?.isDownLoading =
                parent.model.videoIsExitDownloadList(it.downloadDetail?.videoUrl ?: "")
            // The download-list check takes priority over the cache check. If downloadDetail is
            // null, every assignment is skipped and both checks run against an empty URL.
            if (it.downloadDetail?.isDownLoading == true) {
                it.downloadDetail?.videoStatus = "已在下载列表"
            } else if (videoIsDownload(it.downloadDetail?.videoUrl ?: "")) {
                it.downloadDetail?.videoStatus = "已缓存"
            } else {
                it.downloadDetail?.videoStatus = ""
            }
            val content = VideoDownloadInfo().apply {
                curType = 2
                downloadDetail = it.downloadDetail
            }
            obe.onNext(content)
        }
        obe.onComplete()
    }
}
