/*
 * Returns the current page plus one, treating null as 0; for example, page 2 gives 3.
 */
package ui.mock_examination

class NextWrongRedoPageProvider(
    val viewModel: WrongRedoViewModel
) : () -> Int {
    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
