/*
 * Yields the view model's current page plus one, and 1 when no page is set.
 */
package ui.mock_examination

class NextPageProvider(val viewModel: CircleTopicViewModel) : (() -> Int) {
    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
