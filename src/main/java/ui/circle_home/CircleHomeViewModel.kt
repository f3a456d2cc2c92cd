/*
 * Holds the live data for the circle home province and icon list, and starts the two network
 * requests. Each request is given a config object built from this view model and the caller's
 * callbacks, and the inherited http call uses that config.
 */
package ui.circle_home

import base.BaseLiveData
import model.BannerBean
import model.CircleHomeCateResp
import model.HomeResponse
import model.TopProvince
import unnamed.MainBaseViewModel
import util.toast

class CircleHomeViewModel : MainBaseViewModel() {

    val provinceLivaData = BaseLiveData<TopProvince>()
    val kingKongLiveData = BaseLiveData<MutableList<BannerBean>>()

    init {
        // The icon list starts with an empty mutable list, so it has a value before the first
        // response.
        kingKongLiveData.setValue { mutableListOf() }
    }

    /**
     * Both flags start true and are public vars that callers can clear.
     */
    var isFirstLoadIndex = true
    var isFirstLoadCategory = true


    fun getIndexInfo(getIndexInfoSuc: (HomeResponse) -> Unit, refreshComplete: () -> Unit) {
        // refreshComplete goes to IndexInfoRequestConfig together with the success callback.
        http(apiStores.getIndexInfo3(), IndexInfoRequestConfig(this, getIndexInfoSuc, refreshComplete))
    }

    fun getCircleHomeCategoryInfo(getIndexInfoSuc: (CircleHomeCateResp) -> Unit) {
        http(apiStores.getCircleHomeCategoryInfo(), CircleHomeQueryConfigurer(this, getIndexInfoSuc))
    }


}
