package model

import kotlin.jvm.functions.Function0
import util.createTaskManager
import zlc.season.rxdownload4.manager.currentStatus

// Reads the current download status of the item's task and stores it as its last status.
internal class RefreshItemStatus(private val item: DownloadManagerItem) : Function0<Unit> {
    override fun invoke() {
        // Each call asks createTaskManager again and replaces lastStatus outright; no earlier
        // status is kept.
        item.lastStatus =
                item.task.createTaskManager().currentStatus()
    }
}
