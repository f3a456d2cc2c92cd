/*
 * Returns an item's chapterName, which may be null, as an RxJava key.
 */
package ui.video_download

import io.reactivex.functions.Function
import model.VideoDownloadInfo

object ChapterNameMapper : Function<VideoDownloadInfo, String> {
    override fun apply(it: VideoDownloadInfo): String? = it.chapterName
}
