/*
 * Shows the loading dialog and starts a search when invoked; the passed page is not used, because
 * search reads the view model's own page state.
 */
package ui.course_list

internal class PageObserver(val activity: CourseListActivity) : (Int) -> Unit{
    override fun invoke(it: Int) {
        onLoadingRequested(it)
    }

    private fun onLoadingRequested(it: Int){
        activity.loadingDialog.show()
        activity.mViewModel.search(
            loadDataSuccess = LoadDataSuccessReference(activity),
            loadDataFail = LoadDataFailReference(activity)
        )
    }
}
