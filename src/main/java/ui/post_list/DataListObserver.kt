/*
 * On each new job list, redraws the activity's adapter if one is set, and shows the empty view
 * when that list is empty.
 */
package ui.post_list

import model.JobDetail

class DataListObserver(private val activity: PostListActivity) :
    ((List<JobDetail>) -> Unit) {
    override fun invoke(it: List<JobDetail>) {
        onDataChanged(it)
    }

    private fun onDataChanged(it: List<JobDetail>) {
        activity.adapter?.notifyDataSetChanged()
        if (it.isEmpty()) activity.setEmptyView()
    }
}
