/*
 * Load success callback that passes the Boolean result to the activity's loadDataSuccess
 * unchanged.
 */
package ui.staff_training

class LoadDataSuccessHandler(
    private val activity: StaffTrainingActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        handleSuccess(success)
    }

    private fun handleSuccess(success: Boolean) {
        activity.loadDataSuccess(success)
    }
}
