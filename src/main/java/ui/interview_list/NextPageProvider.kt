/*
 * Gives the next page to load as the view model's current page plus one, with no page yet counting
 * as 0.
 */
package ui.interview_list

internal class NextPageProvider(val viewModel: InterviewItemViewModel) :()->Int{

    override fun invoke():Int = (viewModel.pageLiveData.value ?: 0) + 1

}
