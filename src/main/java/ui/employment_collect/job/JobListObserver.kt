/*
 * Observes the job list, redraws the fragment's adapter on every change and shows the empty view
 * when the list has no items.
 */
package ui.employment_collect.job

import model.CollectJobListInfo

// 列表数据
internal class JobListObserver(private val fragment: JobFragment) : Function1<List<CollectJobListInfo>, Unit> {
    override fun invoke(jobs: List<CollectJobListInfo>) = onJobsChanged(jobs)

    private fun onJobsChanged(jobs: List<CollectJobListInfo>) {
        fragment.adapter?.notifyDataSetChanged()
        if (jobs.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
