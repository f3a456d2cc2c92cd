/*
 * Computes the next page from the current one, treating no page as 0, so null gives 1 and 3 gives
 * 4.
 */
package ui.question_collection

class NextPageProvider(private val viewModel: QuestionCollectionViewModel) : () -> Int {
    override fun invoke(): Int {
        val current = viewModel.pageLiveData.value ?: 0
        return current + 1
    }
}
