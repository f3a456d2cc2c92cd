/*
 * Reloads the article comment each time it is called, ignoring the passed integer, and sends the
 * outcome to the activity's success and failure handlers.
 */
package ui.comment_detail

class CommentDetailRefresher(
    private val activity: CircleCommentDetailActivity
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        activity.mViewModel.getArticleComment(
            activity.mArticleId,
            activity.mCommentId,
            false,
            LoadDataSuccessRef2(activity),
            LoadDataFailRef2(activity)
        )
    }
}
