package ui.single_vote

import model.CircleCommentList
import model.CircleCommentListResp

internal class RecordsUpdater(
    private val parent: FetchSuccessHandler,
    private val newRecords: List<CircleCommentList>,
    private val response: CircleCommentListResp?
) : (MutableList<CircleCommentList>) -> Unit {
    /**
     * Page 1 replaces the whole list; later pages are appended.
     */
    override fun invoke(it: MutableList<CircleCommentList>) {
        if (parent.parent.page == 1) {
            it.clear()
        }
        it.addAll(newRecords)

        // Loading counts as complete once the stored list size equals the server total.
        val isComplete = (parent.parent.viewModel.dataLiveData.value?.size == response?.total)
        parent.parent.onComplete(isComplete)
    }
}
