/*
 * Load failure callback that hands the error message to the activity's loadDataFail.
 */
package ui.staff_training

class LoadDataFailHandler(
    private val activity: StaffTrainingActivity
) : (String) -> Unit {

    override fun invoke(error: String) {
        handleFail(error)
    }

    private fun handleFail(error: String) {
        activity.loadDataFail(error)
    }
}
