/*
 * Page observer: for each page value it calls the view model's getData with new success, failure
 * and refresh-complete handlers bound to the activity.
 */
package ui.staff_training

class LoadDataObserver(
    private val activity: StaffTrainingActivity
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        observePage(value)
    }

    private fun observePage(value: Int) {
        activity.mViewModel.getData(
            LoadDataSuccessHandler(activity),
            LoadDataFailHandler(activity),
            RefreshCompleteHandler(activity)
        )
    }
}
