/*
 * Passed to the fragment as a load callback, it asks the view model for the article flow of the
 * fragment's category and routes the results to success and failure handlers bound to the same
 * fragment.
 */
package ui.circle_home.article

internal class ArticleLoadAction(private val fragment: ArticleFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        loadArticles(p1)
    }

    private fun loadArticles(index: Int) {
        fragment.mViewModel.getArticleFlow(fragment.mCategoryId, LoadDataSuccessReference(fragment)::invoke, LoadDataFailReference(fragment)::invoke)
    }
}
