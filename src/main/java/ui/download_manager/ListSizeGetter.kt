/*
 * Returns the wrapped list's size as it is at call time.
 */
package ui.download_manager

import model.DownloadManagerItem

internal class ListSizeGetter(val list: MutableList<DownloadManagerItem>) : () -> Int {
    override fun invoke(): Int {
        return list.size
    }
}
