/*
 * Keeps the current page number and the accumulated interview list, and fetches pages of 15
 * interviews for a status, handing results to an InterviewPageQuery with the fragment's callbacks.
 */
package ui.interview_list

import base.BaseLiveData
import model.InterviewDetail
import unnamed.MainBaseViewModel

class InterviewItemViewModel : MainBaseViewModel() {
    val pageLiveData = BaseLiveData<Int>().apply { setValue { 1 } }
    val dataLiveData =
        BaseLiveData<MutableList<InterviewDetail>>().apply { setValue { mutableListOf() } }

    fun getListInfo(
        status: Int,
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // A null page falls back to 1; page 1 also makes SuccessHandler replace rather than
        // append.
        val page = pageLiveData.value ?: 1
        val pageSize = 15
        http(
            apiStores.getInterviewList(
                page,
                pageSize,
                status
            ), InterviewPageQuery(
                this,
                page,
                loadDataSuccess,
                refreshComplete,
                loadDataFail
            )
        )
    }

    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))
    }

    fun refresh() {
        pageLiveData.setValue(FirstPageProvider)
    }
}
