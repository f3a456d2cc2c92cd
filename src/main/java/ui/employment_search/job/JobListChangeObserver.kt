/*
 * Reacts to a changed job list by redrawing the fragment's adapter and showing the empty view for
 * an empty list.
 */
package ui.employment_search.job

import model.JobDetail

class JobListChangeObserver(
    private val fragment: JobFragment
) : (MutableList<JobDetail>) -> Unit {
    override fun invoke(list: MutableList<JobDetail>) {
        onJobListChanged(list)
    }

    private fun onJobListChanged(list: MutableList<JobDetail>) {
        // If adapter is null, the redraw is skipped, but the empty check still runs.
        fragment.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
