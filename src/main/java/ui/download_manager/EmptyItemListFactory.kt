package ui.download_manager

import model.DownloadManagerItem

/**
 * Returns a new list on each call, so callers never share one.
 */
internal object EmptyItemListFactory : () -> MutableList<DownloadManagerItem> {
    override fun invoke(): MutableList<DownloadManagerItem> {
        return arrayListOf()
    }
}
