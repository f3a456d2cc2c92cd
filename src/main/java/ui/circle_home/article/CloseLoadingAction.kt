/*
 * Wraps the fragment's closeLoading call as a no-argument function value.
 */
package ui.circle_home.article

internal class CloseLoadingAction(private val fragment: ArticleFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeLoading()
    }
}
