/*
 * Removes from the given list, in place, every item that toRemove contains.
 */
package ui.download_manager

import model.DownloadManagerItem

internal class ItemsRemover(val toRemove: MutableList<DownloadManagerItem>) : (MutableList<DownloadManagerItem>)-> Unit  {
    override fun invoke(itemList: MutableList<DownloadManagerItem>) {
        itemList.removeAll(toRemove)
    }

}
