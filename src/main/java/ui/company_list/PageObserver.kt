/*
 * On each call, loads the view model's current page and routes the results to the activity's
 * success, failure and completion callbacks.
 */
package ui.company_list

/**
 * 页数监听
 */
class PageObserver(private val activity: CompanyListActivity) : (Int) -> Unit {
    override operator fun invoke(page: Int) {
        activity.mViewModel.getCompanyListInfo(
            activity::loadDataSuccess, activity::loadDataFail, activity::refreshComplete
        )
    }
}
