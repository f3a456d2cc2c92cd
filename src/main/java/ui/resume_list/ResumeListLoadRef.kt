/*
 * Completion callback for loads started in onResume; it stops the pull indicator only if it is
 * showing.
 */
package ui.resume_list

class ResumeListLoadRef(private val activity: ResumeListActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshComplete()
    }
}
