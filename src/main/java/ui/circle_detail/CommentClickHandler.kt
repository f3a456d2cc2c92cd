package ui.circle_detail

import model.CircleCommentList

/** Opens the comment dialog for replying to the given comment. */
internal class CommentClickHandler(
        private val list: List<CircleCommentList>,
        private val activity: CircleDetailActivity
) : (Int) -> Unit {
    override fun invoke(rootCommentId: Int) = onCommentClick(rootCommentId)

    /**
     * The given root comment id is passed on unchanged as the reply target.
     */
    fun onCommentClick(rootCommentId: Int) {
        activity.showCommentDialog(rootCommentId)
    }
}
