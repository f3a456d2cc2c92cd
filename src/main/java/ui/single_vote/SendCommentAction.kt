/*
 * Forwards the dialog text and target comment id to the activity's voteComment, reordering the
 * arguments to match that call.
 */
package ui.single_vote

internal class SendCommentAction(private val dialogHost: CommentDialogSetupAction) :
    (String, Int) -> Unit {

    override fun invoke(content: String, commentId: Int) {
        dialogHost.activity.voteComment(commentId, content)
    }
}
