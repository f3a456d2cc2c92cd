/*
 * Handles a cached home response by clearing the view model's data and then reapplying the cached
 * banner info when it is present.
 */
package ui.home

import http.api.BaseResponse
import model.HomeResponse

/**
 * 首页缓存回调：同步设置缓存的 banner 数据。
 */
internal class HomeCacheHandler(
    private val owner: HomeQueryConfigurer,
) : (HomeResponse?, BaseResponse<HomeResponse>) -> Unit {
    override fun invoke(response: HomeResponse?, baseResponse: BaseResponse<HomeResponse>) {
        // Clearing runs even when the cached response is null.
        owner.viewModel.clearData()
        if (response != null) {
            owner.viewModel.setBannerInfo(response)
        }
    }

}
