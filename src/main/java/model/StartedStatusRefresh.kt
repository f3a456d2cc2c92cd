package model

import util.createTaskManager
import zlc.season.rxdownload4.manager.currentStatus

/**
 * Runs a moment after a download item was started: takes the status its task manager now reports.
 */
internal class StartedStatusRefresh(private val item: DownloadManagerItem) : () -> Unit {
    override fun invoke() {
        item.lastStatus = item.task.createTaskManager().currentStatus()
        item.curStatusDesc = item.curStatus
    }
}
