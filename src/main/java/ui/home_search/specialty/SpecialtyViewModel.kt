/*
 * Holds the current page and the accumulated result list. search requests a page of 15 for the
 * keyword and merges the results. It then reports completion when the list size matches the server
 * total.
 */
package ui.home_search.specialty

import base.BaseLiveData
import model.SpecialtyDetail1
import unnamed.MainBaseViewModel

class SpecialtyViewModel : MainBaseViewModel() {
    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<SpecialtyDetail1>>().also {
        it.setValue { arrayListOf() }
    }

    fun search(keyWord: String, loadDataSuccess: (Boolean) -> Unit,
               loadDataFail: (String) -> Unit) {
        // A null page is treated as the first page.
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(apiStores.searchSpecialtyList(page, limit, keyWord, 0, 0, 0, "")) {
            // Completion example with total 32: pages of 15, 15 and 2 give sizes 15, 30 and 32, so
            // only the third page reports true.
            onSuccessFun = { info, _ ->
                // the first page replaces the list, later pages append to it
                dataLiveData.setValueProperty {
                    if (page == 1) {
                        it.clear()
                    }
                    it.addAll(info?.data ?: arrayListOf())
                }
                val isComplete = dataLiveData.value?.size == info?.total
                loadDataSuccess(isComplete)
            }
            onFailFun = { msg, _ ->
                loadDataFail(msg)
            }
        }
    }

    fun loadData() {
        // A null page counts as 0, so the first load-more requests page 1.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }

}
