/*
 * Handles long presses on row children, opening a two-button delete prompt for job rows.
 */
package ui.employment_collect.job

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CollectJobListInfo
import widget.TipTwoDialog

internal class ItemChildLongClickListener(val items: MutableList<CollectJobListInfo>, val fragment: JobFragment): BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        if (view.id == R.id.rlPost) {
            fragment.context?.let {
                TipTwoDialog(it, TipTwoDialogCallback(this, position)).show()
            }
        }

        // Returns true for every child view, so the long press is reported as handled even for ids
        // it ignores.
        return true
    }
}
