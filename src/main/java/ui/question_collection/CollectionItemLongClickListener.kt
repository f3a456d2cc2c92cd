/*
 * Turns a long press on any row into a confirm dialog, configured by DeleteTipDialogSetup, which
 * carries this listener and the row position so a later delete can reach the list and activity.
 */
package ui.question_collection

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import model.QuestionCollectionDetail

import widget.TipTwoDialog

class CollectionItemLongClickListener(
    val items: MutableList<QuestionCollectionDetail>,
    val activity: QuestionCollectionActivity
) :
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        TipTwoDialog(activity, DeleteTipDialogSetup(this, position)).show()
        // Returning true marks the long press as consumed.
        return true
    }
}
