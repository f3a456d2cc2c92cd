/*
 * Returns the page after the view model's current page, so an unset page gives 1.
 */
package ui.new_home

/**
 * 下一页页码提供
 */
class NextPageProvider(
    private val viewModel: NewHomeViewModel
) : (() -> Int) {

    override fun invoke(): Int {
        val currentPage = viewModel.pageLiveData.value ?: 0
        return currentPage + 1
    }
}
