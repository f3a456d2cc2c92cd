/*
 * Page supplier returning the stored page plus one, treating null as 0.
 */
package ui.delivery_records

class NextPageProvider(private val viewModel: RecordsViewModel) : () -> Int {
    /**
     * With no stored page this gives 1; with stored page 3 it gives 4.
     */
    override fun invoke(): Int = 1 + (viewModel.pageLiveData.value ?: 0)
}
