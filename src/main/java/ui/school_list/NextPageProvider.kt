/*
 * Computes the page after the view model's current page, so page 3 gives 4 and an unset page gives
 * 1.
 */
package ui.school_list

class NextPageProvider(private val viewModel: SchoolListViewModel) : () -> Int {
    override fun invoke(): Int = (viewModel.pageLiveData.value ?: 0) + 1
}
