/*
 * Supplies the page after the view model's current page, treating a null page as 0.
 */
package ui.employment_search.job

class NextPageNumberProvider(
    private val viewModel: JobViewModel
) : () -> Int {
    override fun invoke(): Int {
        // For example, current page 3 gives 4, and no page yet gives 1.
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
