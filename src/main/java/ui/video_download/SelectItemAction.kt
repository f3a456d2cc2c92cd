/*
 * Sets the selection flag of the item at a fixed index to whatever the shared Boolean reference
 * holds when invoked. Null is written as is, an item without download detail is left unchanged,
 * and an index outside the list throws.
 */
package ui.video_download

import kotlin.jvm.internal.Ref

import model.VideoDownloadInfo

internal class SelectItemAction(
        private val selectedRef: Ref.ObjectRef<Boolean?>,
        private val index: Int
) : (MutableList<VideoDownloadInfo>) -> Unit {
    override fun invoke(items: MutableList<VideoDownloadInfo>) {
        setSelected(items)
    }

    /**
     * 单选
     */
    fun setSelected(
            items: MutableList<VideoDownloadInfo>
    ) {
        items[index].apply {
            downloadDetail?.isSelected = selectedRef.element
        }
    }
}
