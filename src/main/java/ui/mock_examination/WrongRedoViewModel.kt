/*
 * Keeps paged PaperDetail state and fetches pages of 15 from getWrongListInfo, filtered by
 * specialty, discipline and project type. refresh and loadData only move pageLiveData. The fetch
 * reads the page and merges the response data into dataLiveData, clearing it first on page 1.
 */
package ui.mock_examination

import base.BaseLiveData
import model.PaperDetail
import unnamed.MainBaseViewModel

class WrongRedoViewModel : MainBaseViewModel() {
    /**
     * Starts at 1, so a fetch before any refresh or loadData asks for the first page.
     */
    val pageLiveData = BaseLiveData<Int>().apply {
        setValue { 1 }
    }
    val dataLiveData = BaseLiveData<MutableList<PaperDetail>>().apply {
        setValue { ArrayList() }
    }

    fun getWrongListInfo(
        specialtyId: Int,
        disciplineId: Int,
        projectType: Int,
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit, refreshComplete: () -> Unit
    ) {
        // The page is captured before the request, so the callback clears according to the page
        // actually requested.
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(
            getApiStores().getWrongListInfo(
                page,
                limit,
                specialtyId,
                disciplineId,
                projectType
            ),
            {
                setOnSuccessFun { paperListBaseResponse, _ ->
                    dataLiveData.setValueProperty {
                        if (page == 1) {
                            //刷新时清空
                            it.clear()
                        }
                        val list = paperListBaseResponse?.data ?: ArrayList()
                        it.addAll(list)
                        // For example, 30 accumulated rows after two pages against a total of 30
                        // is complete. A null response never counts as complete.
                        val isComplete = dataLiveData.value?.size == paperListBaseResponse?.total
                        loadDataSuccess(isComplete)
                        refreshComplete()
                    }
                }
                setOnFailFun { message, _ ->
                    loadDataFail(message)
                    refreshComplete()
                }
            })
    }

    //刷新
    fun refresh() {
        pageLiveData.setValue { 1 }
    }

    //加载更多
    fun loadData() {
        // An unset page becomes 1.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }
}
