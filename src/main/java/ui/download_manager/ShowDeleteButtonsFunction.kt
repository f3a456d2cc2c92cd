/*
 * Turns on the delete-button flag for every item in the passed list.
 */
package ui.download_manager

import model.DownloadManagerItem

/**
 * Holds no state, so one shared instance serves every call.
 */
object ShowDeleteButtonsFunction : Function1<MutableList<DownloadManagerItem>, Unit> {
    override fun invoke(data: MutableList<DownloadManagerItem>) {
        data.forEach {
            it.isShowDeleteBtn = true
        }
    }
}
