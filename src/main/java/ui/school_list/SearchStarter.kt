/*
 * Shows the loading dialog, then starts a view model search that reports back through the
 * activity's success and fail callbacks.
 */
package ui.school_list

class SearchStarter(private val activity: SchoolListActivity) : (Int) -> Unit {
    override fun invoke(page: Int) {
        activity.loadingDialog.show()
        activity.mViewModel.search(
            activity::loadDataSuccess,
            activity::loadDataFail
        )
    }
}
