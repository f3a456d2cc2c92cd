/*
 * Opens the delete confirmation for the long-pressed row.
 */
package ui.download_manager

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import model.DownloadManagerItem

class ItemLongClickListener(private val list: List<DownloadManagerItem>, private val activity: DownloadManagerActivity) : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        // The position indexes the list given to the constructor, which is the same list the
        // adapter shows.
        activity.deleteItem(list[position])
        // Returning true consumes the long press.
        return true
    }
}
