/*
 * Wires a comment dialog so that sent text reaches the activity through SendCommentAction and
 * dismissing it hides the keyboard.
 */
package ui.single_vote

import dialog.CircleCommentDialog

internal class CommentDialogSetupAction(val activity: SingleVoteActivity) :
    (CircleCommentDialog) -> Unit {

    override fun invoke(dialog: CircleCommentDialog) {
        dialog.sendContentFun = SendCommentAction(this)
        dialog.setOnDismissListener(CommentDialogDismissListener(this))
    }
}
