/*
 * Writes a shared status string into the item at a fixed list position.
 */
package ui.download_manager

import kotlin.jvm.internal.Ref

import model.DownloadManagerItem

class UpdateStatusDesc(private val ref: Ref.ObjectRef<String>, private val position: Int) {
    fun updateStatus(it: MutableList<DownloadManagerItem>) {
        // ref.element is read when this runs, not when the object is constructed.
        it[position].curStatusDesc = ref.element
    }
}
