/*
 * Gives the view model's current page plus one; with no page yet, it gives 1.
 */
package ui.post_list

class NextPageProvider(private val viewModel: PostListViewModel) : (() -> Int) {
    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
