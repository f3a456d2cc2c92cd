/*
 * Whenever the search keyword changes, resets the view model's page to 1. The keyword value itself
 * is not read.
 */
package ui.home_more

import model.SearchKeyWord

class SearchKeyWordObserver(
    private val activity: HomeMoreActivity
) : (SearchKeyWord) -> Unit {
    override fun invoke(keyWord: SearchKeyWord) {
        resetPage(keyWord)
    }


    private fun resetPage(keyWord: SearchKeyWord) {
        activity.mViewModel.pageLiveData.setValue(FirstPageSupplier)
    }
}
