/*
 * Wires a job-list request so that results land in the view model's list. On success it merges the
 * page into that list and reports whether every item is now loaded. On failure it passes the error
 * text on. Either way it then calls the completion callback.
 */
package ui.post_list

import http.api.QueryData
import model.JobDetail
import model.JobListResp

class JobListRequestBuilder(
    private val viewModel: PostListViewModel,
    private val page: Int,
    private val onSuccess: (Boolean) -> Unit,
    private val onComplete: () -> Unit,
    private val onFail: (String) -> Unit
) : ((QueryData<JobListResp>) -> Unit) {
    override fun invoke(request: QueryData<JobListResp>) {
        applyRequest(request)
    }

    private fun applyRequest(request: QueryData<JobListResp>) {
        request.setOnSuccessFun { postListResp, response ->
            viewModel.contentLivaData.setValueProperty {
                // Page 1 replaces the list instead of appending, so a refresh drops earlier pages;
                // a null result adds nothing.
                if (page == 1) {
                    it.clear()
                }
                it.addAll(postListResp?.data ?: mutableListOf<JobDetail>())
                // All items are loaded once the list size reaches the reported total
                val finish = viewModel.contentLivaData.value?.size == postListResp?.total
                onSuccess(finish)
                onComplete()
            }
        }

        request.setOnFailFun { error, code ->
            onFail(error)
            onComplete()
        }
    }
}
