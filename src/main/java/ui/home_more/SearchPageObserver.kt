/*
 * On each page change, requests search results through the view model, passing the activity's
 * success and failure handlers.
 */
package ui.home_more

class SearchPageObserver(
    private val activity: HomeMoreActivity
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        requestSearchResult(page)
    }



    private fun requestSearchResult(page: Int) {
        activity.mViewModel.getSearchResult(activity::loadDataSuccess, activity::loadDataFail)
    }
}
