package ui.job_training

import api.ApiService
import base.BaseLiveData
import model.BannerBean
import unnamed.MainBaseViewModel

class JobTrainingViewModel : MainBaseViewModel() {

    /**
     * Starts with an empty list rather than null.
     */
    val dataLiveData = BaseLiveData<MutableList<BannerBean>>().apply {
        setValue(EmptyListProvider)
    }

    fun getIndexInfo(refreshComplete: () -> Unit) {
        // The cast assumes apiStores is an ApiService.
        val call = (apiStores as ApiService).getAdvertInfo(10)
        http(call, IndexInfoQueryConfigurer(this, refreshComplete))
    }
}
