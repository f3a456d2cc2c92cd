package ui.circle_detail

import dialog.CircleCommentDialog

/** Wires the send and dismiss callbacks of the comment dialog. */
internal class CommentDialogSetup(
        val activity: CircleDetailActivity
) : (CircleCommentDialog) -> Unit {
    override fun invoke(dialog: CircleCommentDialog) = setupCommentDialog(dialog)

    /**
     * Both callbacks reach the activity through this setup's public activity field.
     */
    fun setupCommentDialog(dialog: CircleCommentDialog) {
        dialog.sendContentFun = SendCommentHandler(this)
        dialog.setOnDismissListener(CommentDialogDismissListener(this))
    }
}
