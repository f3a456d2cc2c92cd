/*
 * Loads the two employment home requests, banners and module index, through the base http helper
 * and hands the results to callbacks from the screen. Both paths compare the response's JSON with
 * a copy kept in SharePreferenceUtil and call back only when it changed or on first load. A
 * failure resets the matching flag so the next success is delivered.
 */
package ui.employment

import contants.Constants
import model.BannerBean
import model.EmploymentIndexResp
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil
import util.extended.toJson
import util.toast

class EmploymentViewModel : MainBaseViewModel() {

    /**
     * Banner flag, cleared by BannerResponseHandler on delivery and set again by
     * BannerErrorHandler.
     */
    var isFirstLoadBanner = true
    var isFirstLoad = true

    /** 就业首页-轮播图 */
    fun getBannerInfo(
        setBannerInfo: (List<BannerBean>?) -> Unit
    ) {
        http(apiStores.getAdvertInfo(8), BannerRequestLambda(this, setBannerInfo))
    }

    /**
     * 就业首页各模块信息
     */
    fun getIndexInfo(
        adcode: String,
        longitude: String,
        latitude: String,
        setIndexInfo: (EmploymentIndexResp?) -> Unit,
        refreshComplete: () -> Unit
    ) {
        http(apiStores.getEmploymentIndexInfo(adcode, longitude, latitude),
            {
                setOnSuccessFun { data, _ ->
                    val tempObject = SharePreferenceUtil.getInstance()
                        .getValue(Constants.Key.EMPLOYMENT_HOME_INDEX, "")
                    val tempSource = if (data != null) data.toJson() else null
                    // For example, a refresh that returns the same index as the cached copy skips
                    // setIndexInfo but still ends the refresh.
                    if (isFirstLoad || tempSource != tempObject) {
                        isFirstLoad = false
                        setIndexInfo(data)
                        SharePreferenceUtil.getInstance().setValue(
                            Constants.Key.EMPLOYMENT_HOME_INDEX, tempSource
                        )
                    }
                    refreshComplete()
                }
                setOnFailFun { msg, _ ->
                    toast(msg)
                    // An empty EmploymentIndexResp is delivered on failure so the screen still
                    // gets a value.
                    setIndexInfo(EmploymentIndexResp())
                    isFirstLoad = true
                    refreshComplete()
                }
            }
        )
    }
}
