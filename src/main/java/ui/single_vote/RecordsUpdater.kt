package ui.single_vote

import model.CircleCommentList
import model.CircleCommentListResp

internal class RecordsUpdater(
    private val parent: FetchSuccessHandler,
    private val newRecords: List<CircleCommentList>,
    private val response: CircleCommentListResp?
) : (MutableList<CircleCommentList>) -> Unit {
    /**
     * newRecords already holds the kept comments and this page, so it replaces the whole list.
     */
    override fun invoke(it: MutableList<CircleCommentList>) {
        it.clear()
        it.addAll(newRecords)

        // Loading counts as complete once the stored list size equals the server total.
        val isComplete = (parent.parent.viewModel.dataLiveData.value?.size == response?.total)
        parent.parent.onComplete(isComplete)
    }
}
