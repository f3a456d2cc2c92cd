/*
 * Sets every item's delete selection to one value, selecting or clearing all rows at once.
 */
package ui.download_manager

import model.DownloadManagerItem

internal class SelectAllSetter (val selected: Boolean) : (MutableList<DownloadManagerItem>) -> Unit {
    /**
     * 全选、取消全选
     */
    override fun invoke(list: MutableList<DownloadManagerItem>) {
        list.forEach {
            it.isSelectedDelete = selected
        }
    }
}
