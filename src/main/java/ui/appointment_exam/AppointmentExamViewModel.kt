/*
 * Holds the current page and the accumulated exam room list, fetching 15 rooms per page and
 * reporting through callbacks the caller supplies. Page 1 replaces the list and later pages append
 * to it.
 */
package ui.appointment_exam

import base.BaseLiveData
import model.ExamRoom
import model.ExamRoomList
import unnamed.MainBaseViewModel

class AppointmentExamViewModel : MainBaseViewModel() {

    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<ExamRoom>>()

    init {
        dataLiveData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }
    }

    fun getListInfo(loadDataSuccess: (isComplete: Boolean) -> Unit, loadDataFail: (error: String) -> Unit, refreshComplete: () -> Unit) {
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(apiStores.getExamRoomList(page, limit)) {
            onSuccessFun = { res: ExamRoomList?, _ ->
                dataLiveData.setValueProperty {
                    if (page == 1) {
                        it.clear()
                    }
                    it.addAll(res?.data ?: ArrayList())
                    // The list is complete once its size equals the server total, e.g. 20 rooms
                    // after pages of 15 and 5. A null response never counts as complete.
                    val isComplete = dataLiveData.value?.size == res?.total
                    loadDataSuccess(isComplete)
                    refreshComplete()
                }
            }
            onFailFun = { error: String, _: Int ->
                loadDataFail(error)
                refreshComplete()
            }
        }
    }

    fun loadData() {
        // The new page value reaches the activity's page observer, which fetches that page.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }

    fun refresh() {
        pageLiveData.setValue { 1 }
    }
}
