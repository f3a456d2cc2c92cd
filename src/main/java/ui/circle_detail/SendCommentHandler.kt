package ui.circle_detail

/** Sends the text entered in the comment dialog. */
internal class SendCommentHandler(
        private val outer: CommentDialogSetup
) : (String, Int) -> Unit {
    override fun invoke(content: String, critiqueId: Int) = sendComment(content, critiqueId)

    fun sendComment(content: String, critiqueId: Int) {
        // articleComment takes the critique id first and the text second.
        outer.activity.articleComment(critiqueId, content)
    }
}
