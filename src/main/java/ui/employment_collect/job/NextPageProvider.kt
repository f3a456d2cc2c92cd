/*
 * Computes the next job page from the view model's current page.
 */
package ui.employment_collect.job

/**
 * 获取下一页页码
 */
class NextPageProvider(
    private val viewModel: JobViewModel
) : Function0<Int> {
    override fun invoke(): Int {
        val current =
            viewModel.pageLiveData.value ?: 0
        // Example: page 3 gives 4; a null page counts as 0 and gives 1.
        return current + 1
    }
}
