package model

import kotlin.jvm.functions.Function0
import util.createTaskManager
import zlc.season.rxdownload4.manager.currentStatus

// Reads the current download status of the item's task and stores it as its last status.
internal class RefreshItemStatusLambda(private val item: DownloadManagerItem) : Function0<Unit> {
    override fun invoke() {
        // Behaves like RefreshItemStatus: lastStatus is overwritten with the status read at call
        // time.
        item.lastStatus =
                item.task.createTaskManager().currentStatus()
    }
}
