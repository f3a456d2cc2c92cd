/*
 * Writes one response page into the job list and then reports through the configurer's onComplete
 * whether all results are loaded.
 */
package ui.employment_search.job

import model.JobDetail
import model.JobListResp

// 按页追加并更新完成状态
class JobListPageAppender(
    private val parent: JobListSuccessHandler,
    private val resp: JobListResp?
) : (MutableList<JobDetail>) -> Unit {

    override fun invoke(list: MutableList<JobDetail>) {
        appendPage(list)
    }

    private fun appendPage(list: MutableList<JobDetail>) {
        // When pageSize equals 1, the list is cleared first, so the page replaces the earlier
        // items instead of being added to them.
        if (parent.parent.pageSize == 1) {
            list.clear()
        }
        list.addAll(resp?.data ?: mutableListOf())
        // The view is complete when the LiveData list size equals resp.total. For example, 20
        // items against a total of 20 give true, and if resp and the value are both null, it is
        // also true.
        val isComplete = parent.parent.viewModel.contentLivaData.value?.size == resp?.total
        parent.parent.onComplete.invoke(isComplete)
    }
}
