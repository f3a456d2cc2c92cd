/*
 * Returns the current page plus one; an unset page counts as 0, giving 1.
 */
package ui.new_study_center

class NextPageSupplier(val viewModel: NewStudyCenterViewModel): () -> Int {
    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
