/*
 * Wires a home-info query to IndexInfoSuccessCallback and IndexInfoFailCallback; it holds the view
 * model, whose isFirstLoadIndex flag the success path reads and clears, plus the success and
 * refresh-complete functions passed to getIndexInfo.
 */
package ui.new_home2_3

import http.api.QueryData
import model.HomeResponse

/**
 * 首页信息获取请求回调处理
 */
class IndexInfoRequestBlock(
    internal val viewModel: NewHomeViewModel2_3,
    internal val onSuccess: (HomeResponse) -> Unit,
    internal val onRefresh: () -> Unit
) : (QueryData<HomeResponse>) -> Unit {

    override fun invoke(query: QueryData<HomeResponse>) {
        bindCallbacks(query)
    }

    private fun bindCallbacks(query: QueryData<HomeResponse>) {
        query.onSuccessFun = IndexInfoSuccessCallback(this)
        query.onFailFun = IndexInfoFailCallback(this)
    }
}
