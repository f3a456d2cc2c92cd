/*
 * Supplies the next page number, the view model's current page plus one, so a null page gives 1.
 */
package ui.mock_examination

class NextPageCalculator(
    private val viewModel: MockExaminationViewModel
) : () -> Int {

    override fun invoke(): Int = (viewModel.pageLiveData.value ?: 0) + 1
}
