/*
 * Fetches circle categories and passes them to the caller only when their JSON differs from the
 * copy cached in shared preferences, or on this instance's first load; failures show a toast.
 */
package ui.circle

import contants.Constants
import model.CircleCategory
import model.CircleHomeCateResp
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil
import util.extended.toJson
import util.toast

class CircleViewModel : MainBaseViewModel() {

    /**
     * Forces delivery on the first success, even if the cache already matches.
     */
    var isFirstLoadCategory = true


    //商圈分类标题 缓存
    fun getCircleHomeCategoryInfo(getIndexInfoSuc: (categoryVo: List<CircleCategory>?) -> Unit) {
        http(apiStores.getCircleHomeCategoryInfo()) {
            setOnSuccessFun { circleHomeCateResp: CircleHomeCateResp?, _ ->
                //缓存 对比 防止多次调用 导致页面刷新
                val tempObject = SharePreferenceUtil.getInstance().getValue(Constants.Key.CIRCLE_CATEGORY_DATA, "")
                val temp  = circleHomeCateResp?.categoryVo?.toJson() ?: null
                // A null categoryVo still passes this check and updates the flag and the cache,
                // but the callback is skipped.
                if (temp != tempObject || isFirstLoadCategory) {
                    circleHomeCateResp?.categoryVo?.apply {
                        getIndexInfoSuc(this)
                    }
                    isFirstLoadCategory = false
                    //缓存
                    SharePreferenceUtil.getInstance().setValue(Constants.Key.CIRCLE_CATEGORY_DATA, temp)
                }
            }
            setOnFailFun { message, _ ->
                toast(message)
            }
        }
    }
}
