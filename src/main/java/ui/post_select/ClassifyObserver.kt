/*
 * Refreshes the activity's second classify adapter whenever the classify list changes, and does
 * nothing if that adapter is null.
 */
package ui.post_select

import model.JobClassify

class ClassifyObserver(private val activity: PostSelectActivity) : (List<JobClassify>) -> Unit {

    override fun invoke(classifies: List<JobClassify>) {
        onClassifiesChanged(classifies)
    }

    private fun onClassifiesChanged(classifies: List<JobClassify>) {
        activity.bClassifyAdapter?.notifyDataSetChanged()
    }
}
