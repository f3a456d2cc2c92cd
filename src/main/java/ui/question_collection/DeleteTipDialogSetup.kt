/*
 * Fills in the dialog built by the long-press listener with the prompt text, both button labels
 * and DeleteConfirmAction as the confirm action, which reaches the row through this object's
 * position.
 */
package ui.question_collection

import widget.TipTwoDialog

class DeleteTipDialogSetup(
    val longClickListener: CollectionItemLongClickListener,
    val position: Int
) : (TipTwoDialog) -> Unit {
    override fun invoke(value: TipTwoDialog) {
        setupDialog(value)
    }

    private fun setupDialog(dialog: TipTwoDialog) {
        dialog.setContent("是否删除此道题？")
        dialog.leftText = "取消"
        dialog.rightText = "删除"
        dialog.setOkFun(DeleteConfirmAction(this))
    }
}
