/*
 * Starts a specialty-list search for the activity's school and shows the loading dialog first.
 */
package ui.school_major

// 专业列表搜索Lambda
internal class SearchAction(private val activity: SchoolMajorActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.loadingDialog.show()
        // The outcome comes back through the activity's loadDataSuccess or loadDataFail.
        activity.mViewModel.search(
            activity.nschoolId,
            LoadDataSuccessRef(activity),
            LoadDataFailRef(activity)
        )
    }
}
