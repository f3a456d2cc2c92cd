/*
 * Sets up the home banner request with success, failure and cache callbacks, and each handler
 * reads viewModel and the two course list callbacks back from this instance.
 */
package ui.home

import http.api.QueryData
import model.HomeResponse

/**
 * 为首页 banner 请求配置成功、失败和缓存回调。
 */
internal class HomeQueryConfigurer(
    val viewModel: HomeViewModel,
    val onSuccessCallback: () -> Unit,
    val onFailureCallback: () -> Unit,
) : (QueryData<HomeResponse>) -> Unit {
    override fun invoke(data: QueryData<HomeResponse>) {
        data.onSuccessFun = HomeSuccessHandler(this)
        data.onFailFun = HomeFailureHandler(this)
        data.onCacheFun = HomeCacheHandler(this)
    }

}
