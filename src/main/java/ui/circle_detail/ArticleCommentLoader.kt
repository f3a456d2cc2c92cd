/*
 * Turns a page request into a comment request for the activity's current article, and routes
 * success and failure back to the activity.
 */
package ui.circle_detail

/** Reloads the comments of the article. */
internal class ArticleCommentLoader(
        private val activity: CircleDetailActivity
) : (Int) -> Unit {
    override fun invoke(page: Int) = loadArticleComments(page)

    fun loadArticleComments(page: Int) {
        activity.mViewModel.getArticleComment(
                activity.mArticleId,
                false,
                LoadDataSuccessReference(activity),
                LoadDataFailReference(activity)
        )
    }
}
