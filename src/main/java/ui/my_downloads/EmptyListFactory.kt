/*
 * Singleton factory returning a new empty mutable downloads list on each call.
 */
package ui.my_downloads

import model.MyDownloadsInfo

object EmptyListFactory : () -> MutableList<MyDownloadsInfo> {
    override fun invoke(): MutableList<MyDownloadsInfo> = mutableListOf()
}
