/*
 * Redraws the adapter on each list change; the argument is ignored because the adapter reads its
 * own list.
 */
package ui.resume_list

import model.ResumeListInfo

class ResumeListObserver(private val activity: ResumeListActivity) : (List<ResumeListInfo>) -> Unit {
    override fun invoke(p1: List<ResumeListInfo>) {
        activity.adapter?.notifyDataSetChanged()
    }
}
