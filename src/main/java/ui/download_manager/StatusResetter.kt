/*
 * Copies each item's current status, progress and display texts into lastStatus, progress,
 * curStatusDesc and progressDesc. Items whose lastStatus isEndStatus reports as an end status are
 * skipped.
 */
package ui.download_manager

import model.DownloadManagerItem

import zlc.season.rxdownload4.manager.isEndStatus

internal object StatusResetter : (MutableList<DownloadManagerItem>) -> Unit {
    override fun invoke(dataList: MutableList<DownloadManagerItem>) {
        dataList.forEach {
            if(!isEndStatus(it.lastStatus)){
                it.lastStatus = it.status
                it.progress = it.curProgress
                it.curStatusDesc = it.curStatus
                it.progressDesc = it.curProgressDesc
            }
        }
    }

}
