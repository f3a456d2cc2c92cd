/*
 * Merges one page of jobs into the list, clearing it first on page 1, then reports whether every
 * job is loaded.
 */
package ui.company_detail

import model.JobDetail
import model.JobListResp

class JobListAppender(
    private val owner: PostListSuccessHandler,
    private val resp: JobListResp?
) : Function1<MutableList<JobDetail>, Unit> {

    override fun invoke(list: MutableList<JobDetail>) {
        if (owner.request.page == 1) {
            list.clear()
        }
        // A null response, or one without data, appends nothing.
        list.addAll((resp as? JobListResp)?.data ?: arrayListOf())
        // Loading is complete once the loaded count matches the reported total
        val isEnd = owner.request.viewModel.contentLivaData.value?.size == resp?.total
        owner.request.onComplete(isEnd)
    }
}
