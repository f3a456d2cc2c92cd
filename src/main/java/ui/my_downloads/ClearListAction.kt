/*
 * Singleton action that empties a downloads list in place.
 */
package ui.my_downloads

import model.MyDownloadsInfo

object ClearListAction : (MutableList<MyDownloadsInfo>) -> Unit {
    override fun invoke(data: MutableList<MyDownloadsInfo>) {
        data.clear()
    }
}
