package ui.schoole_special_list.school

internal class NextPageProvider(
    private val viewModel: SchoolViewModel
) : () -> Int {
    override fun invoke(): Int {
        // With no page stored yet it counts from 0, so the first request is page 1. For example, a
        // stored 3 gives 4, or 3 again when page 3 failed.
        return (viewModel.pageLiveData.value ?: 0) + if (viewModel.lastPageFailed) 0 else 1
    }
}
