/*
 * Removes from the list it is invoked with the items held in the captured list.
 */
package ui.download_manager

import model.DownloadManagerItem

class RemoveItemsFunction constructor(private val list: MutableList<DownloadManagerItem>) : Function1<MutableList<DownloadManagerItem>, Unit> {
    override fun invoke(data: MutableList<DownloadManagerItem>) {
        // removeAll matches by equality and drops every matching occurrence, not just the first.
        data.removeAll(list)
    }
}
