/*
 * Holds the accumulated meet list and the current page. Setting the page is what the activity
 * observes to start a fetch of 15 items.
 */
package ui.meet_list

import base.BaseLiveData
import model.MeetDetail
import unnamed.MainBaseViewModel

class MeetListViewModel : MainBaseViewModel() {
  val dataLiveData: BaseLiveData<MutableList<MeetDetail>> = BaseLiveData()
  val pageLiveData: BaseLiveData<Int> = BaseLiveData()

  init {
    pageLiveData.setValue(InitialPageProvider)
    dataLiveData.setValue(EmptyListProvider)
  }

  fun getMeetList(
    loadDataSuccess: (Boolean) -> Unit,
    loadDataFail: (String) -> Unit,
    refreshComplete: () -> Unit
  ) {
    // Falls back to the first page when no page is set.
    val page = pageLiveData.value ?: 1
    val limit = 15
    apiStores.getMeetList(page, limit).http {
      onSuccessFun = { data, _ ->
        dataLiveData.setValueProperty {
          // the first page replaces the list, later pages append to it
          if (page == 1) {
            it.clear()
          }
          it.addAll(data?.data ?: ArrayList())
          // Complete once the accumulated list reaches the server total, e.g. 30 of 30 after two
          // pages.
          loadDataSuccess(dataLiveData.value?.size == data?.total)
          refreshComplete()
        }
      }
      onFailFun = { error, _ ->
        loadDataFail(error)
        refreshComplete()
      }
    }
  }

  fun loadData() {
    // A missing page counts as 0, so the next page becomes 1.
    pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
  }

  fun refresh() {
    pageLiveData.setValue(RefreshPageProvider)
  }
}
