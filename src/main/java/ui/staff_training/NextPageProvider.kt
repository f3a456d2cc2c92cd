/*
 * Next page is the current page value plus one, and an unset page counts as 0, giving 1.
 */
package ui.staff_training

class NextPageProvider(
    private val viewModel: StaffTrainingViewModel
) : () -> Int {

    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
