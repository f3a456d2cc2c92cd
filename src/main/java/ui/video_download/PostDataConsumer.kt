/*
 * Takes a finished row list and replaces the contents of the view model's dataLiveData through
 * ReplaceDataAction.
 */
package ui.video_download

import io.reactivex.functions.Consumer
import model.VideoDownloadInfo

class PostDataConsumer(private val model: VideoDownloadViewModel) : Consumer<MutableList<VideoDownloadInfo>> {
    override fun accept(t: MutableList<VideoDownloadInfo>) {
        model.dataLiveData setValueProperty ReplaceDataAction(t)
    }
}
