/*
 * Serialises the fresh home data to JSON and compares it with the copy cached in shared
 * preferences, delivering the data to the UI only when it changed or on this view model's first
 * load.
 */
package ui.new_home2_3

import contants.Constants
import http.api.BaseResponse
import model.HomeResponse
import util.SharePreferenceUtil
import util.extended.toJson

/**
 * 首页信息获取成功回调
 */
class IndexInfoSuccessCallback(private val owner: IndexInfoRequestBlock) : (HomeResponse?, BaseResponse<HomeResponse>) -> Unit {
    override fun invoke(t: HomeResponse?, u: BaseResponse<HomeResponse>) {
        handleSuccess(t, u)
    }

    private fun handleSuccess(t: HomeResponse?, u: BaseResponse<HomeResponse>) {
        val tempObject = SharePreferenceUtil.getInstance().getValue(Constants.Key.HOME_PAGE_DATA_2_2, "")
        val temp = t?.toJson()
        // 仅在首次加载或数据与缓存不同时回调并更新缓存
        if (temp != tempObject || owner.viewModel.isFirstLoadIndex) {
            owner.viewModel.isFirstLoadIndex = false
            t?.let {
                owner.onSuccess(it)
            }
            // The cache is rewritten only inside this branch, so an unchanged response leaves it
            // as is; a null response passes a null JSON value to setValue.
            SharePreferenceUtil.getInstance().setValue(Constants.Key.HOME_PAGE_DATA_2_2, temp)
        }
        // Runs on every success, whether the data changed or not, so the refresh-complete callback
        // is always called.
        owner.onRefresh()
    }
}
