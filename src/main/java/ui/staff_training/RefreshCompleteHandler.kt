/*
 * Callback that tells the activity a refresh has completed through refreshComplete.
 */
package ui.staff_training

class RefreshCompleteHandler(
    private val activity: StaffTrainingActivity
) : () -> Unit {

    override fun invoke() {
        activity.refreshComplete()
    }
}
