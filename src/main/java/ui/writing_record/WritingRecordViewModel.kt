/*
 * Holds the current page number and the accumulated record list, and fetches 15 records per page
 * from getAnsweredPaperList. The page drives loading: loadData advances it, refresh sets it to 1,
 * and the activity fetches whenever it changes. Page 1 replaces the list, and later pages append
 * to it.
 */
package ui.writing_record

import base.BaseLiveData
import model.WritingRecordDetail
import unnamed.MainBaseViewModel

class WritingRecordViewModel : MainBaseViewModel() {
    val pageLiveData = BaseLiveData<Int>().apply {
        setValue(InitialPageProvider)
    }
    val dataLiveData = BaseLiveData<MutableList<WritingRecordDetail>>().apply {
        setValue(EmptyListFactory)

    }

    fun getListInfo(
        specialtyId: Int,    // 专科id
        projectType: Int,  // 阶段类型
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(
            apiStores.getAnsweredPaperList(
                page,
                limit,
                specialtyId,
                projectType
            )
        ) {
            onSuccessFun = { paperListInfo, _ ->
                lastPageFailed = false
                dataLiveData.setValueProperty {
                    // Clearing on page 1 makes a refresh replace the old rows instead of appending
                    // to them.
                    if (page == 1)
                        it.clear()
                    it.addAll(paperListInfo?.data ?: mutableListOf())
                    // Paging counts as complete when the accumulated size equals the server total.
                    // With a total of 32, pages of 15, 15 and 2 reach 32 on page 3.
                    loadDataSuccess(dataLiveData.value?.size == paperListInfo?.total)
                    refreshComplete()
                }
            }
            onFailFun = { error, _ ->
                lastPageFailed = true
                loadDataFail(error)
                refreshComplete()
            }
        }
    }

    // A failed page is asked again by the next load instead of being skipped.
    private var lastPageFailed = false

    fun loadData() {
        // A null page counts as 0, so the next page is 1; a failed page is repeated.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + if (lastPageFailed) 0 else 1 }
    }

    fun refresh() {
        pageLiveData.setValue(FirstPageProvider)
    }
}
