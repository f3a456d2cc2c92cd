/*
 * Wires a comment dialog to the activity, so that sending posts a comment and dismissing hides the
 * soft keyboard.
 */
package ui.multiple_vote

import dialog.CircleCommentDialog
import util.KeyboardUtils

// 评论弹窗设置 lambda
class CommentDialogSetup(private val activity: MultipleVoteActivity) : (CircleCommentDialog) -> Unit {

    override fun invoke(it: CircleCommentDialog) = setupCommentDialog(it)

    private fun setupCommentDialog(it: CircleCommentDialog) {
        // The dialog passes the content first, while voteComment takes the id first.
        it.sendContentFun = { content, id -> activity.voteComment(id, content) }
        it.setOnDismissListener {
            KeyboardUtils.hideSoftKeyboard(activity)
        }
    }

}
