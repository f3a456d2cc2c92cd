/*
 * Holds the resume list and the maximum resume count as live data, and sends the list request
 * through http with a configurer that also gets the caller's completion callback. The list starts
 * from EmptyListSupplier before any request runs.
 */
package ui.resume_list

import base.BaseLiveData
import model.ResumeListInfo
import unnamed.MainBaseViewModel

class ResumeListViewModel: MainBaseViewModel() {

    val dataLiveData = BaseLiveData<MutableList<ResumeListInfo>>()
    val maxNumLiveData = BaseLiveData<Int>()

    init {
        dataLiveData.setValue(EmptyListSupplier)
    }


    fun getResumeList(refreshComplete: () -> Unit) {
        http(getApiStores().getResumeList(), ResumeListRequestConfigurer(this, refreshComplete))
    }

}
