/*
 * Adapts the activity's mapResult into an RxJava Function that converts recorded TaskEntity lists
 * into DownloadManagerItem lists within a stream.
 */
package ui.video_download

import io.reactivex.functions.Function
import model.DownloadManagerItem
import zlc.season.rxdownload4.recorder.TaskEntity

class MapTaskListFunction(private val activity: VideoDownloadActivity) :
    Function<MutableList<TaskEntity>, MutableList<DownloadManagerItem>> {
    override fun apply(it: MutableList<TaskEntity>): MutableList<DownloadManagerItem> {
        return activity.mapResult(it)
    }
}
