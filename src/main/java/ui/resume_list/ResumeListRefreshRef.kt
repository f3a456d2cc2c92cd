/*
 * Completion callback for pull-to-refresh loads that ends the refresh indicator.
 */
package ui.resume_list

class ResumeListRefreshRef(private val activity: ResumeListActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshComplete()
    }
}
