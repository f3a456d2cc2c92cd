/*
 * Replaces the status description text of the item at a captured index.
 */
package ui.download_manager

import model.DownloadManagerItem

class StatusDescUpdateFunction constructor(private val statusDesc:String, private val position: Int): Function1<MutableList<DownloadManagerItem>, Unit> {

    override fun invoke(data: MutableList<DownloadManagerItem>) {
        // A position outside the list throws IndexOutOfBoundsException.
        data[position].curStatusDesc = statusDesc
    }
}
