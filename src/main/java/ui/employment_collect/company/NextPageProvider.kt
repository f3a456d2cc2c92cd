/*
 * Returns the page after pageLiveData's current value, or 1 when that value is unset.
 */
package ui.employment_collect.company

class NextPageProvider(private val viewModel: CompanyViewModel): () -> Int {
    override fun invoke(): Int {
        return (viewModel.pageLiveData.value ?: 0) + 1
    }
}
