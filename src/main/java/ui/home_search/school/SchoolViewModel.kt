/*
 * Keeps the current page and the accumulated school results, and fetches one page of 15 results
 * per search call. search reads the page from pageLiveData, while loadData only bumps the page and
 * leaves the fetch to whatever observes it.
 */
package ui.home_search.school

import base.BaseLiveData
import model.SchoolDetail
import unnamed.MainBaseViewModel

class SchoolViewModel : MainBaseViewModel() {
    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<SchoolDetail>>()

    init {
        dataLiveData.setValue { mutableListOf() }
    }

    fun search(keyWord: String, loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(
            apiStores.searchSchoolList(
                page,
                limit,
                keyWord,
                0,
                0,
                ""
            )
        ) {
            setOnSuccessFun { it, _ ->
                dataLiveData.setValueProperty { list ->
                    // The first page replaces any previous results
                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(it?.data ?: mutableListOf<SchoolDetail>())
                }
                // Loading is complete once every result reported by the server is present
                loadDataSuccess(dataLiveData.value?.size == it?.total)
            }
            setOnFailFun { msg, _ ->
                loadDataFail(msg)
            }
        }
    }

    fun loadData() {
        // A null page counts as 0, so the first call asks for page 1.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }
}
