package ui.home_search.course

internal class NextPageSupplier(private val viewModel: CourseViewModel) : () -> Int {
    override fun invoke(): Int {
        // Adds one to the current page, e.g. 2 becomes 3, unless that page failed; an unset page
        // gives 1.
        return viewModel.pageLiveData.getValue()?.plus(if (viewModel.lastPageFailed) 0 else 1) ?: 1
    }
}
