package ui.my_downloads

import model.MyDownloadsInfo

/**
 * Empties the download list before it is loaded again.
 */
object ClearDataAction: ((MutableList<MyDownloadsInfo>) -> Unit) {

    /**
     * Mutates the list in place instead of replacing it.
     */
    override fun invoke(list: MutableList<MyDownloadsInfo>) {
        list.clear()
    }

}
