/*
 * Holds the banner list, which starts empty, and loads it from the advert endpoint, passing the
 * refresh callback on to the query handlers.
 */
package ui.job_training

import base.BaseLiveData
import model.BannerBean
import unnamed.MainBaseViewModel

class JobTrainingViewModel : MainBaseViewModel() {

    val dataLiveData = BaseLiveData<MutableList<BannerBean>>().apply {
        setValue(EmptyListProvider)
    }

    fun getIndexInfo(refreshComplete: () -> Unit) {
        val call = apiStores.getAdvertInfo(10)
        http(call, IndexInfoQueryConfigurer(this, refreshComplete))
    }
}
