/*
 * Invoked with a news search query, it installs a success handler and an error handler on that
 * query, and each handler is constructed with this block.
 */
package ui.new_home2_1.news_detail

import http.api.QueryData
import model.NewsSearchResult

/**
 * 新闻请求回调处理
 */
class NewsDetailRequestBlock(
    internal val viewModel: NewsDetailViewModel,
    internal val position: Int,
    internal val onSuccess: (Boolean) -> Unit,
    internal val onComplete: () -> Unit,
    internal val onFail: (String) -> Unit
) : (QueryData<NewsSearchResult>) -> Unit {

    override fun invoke(query: QueryData<NewsSearchResult>) {
        bindCallbacks(query)
    }

    /**
     * Both handlers receive this instance, whose internal fields hold the view model, position and
     * callbacks.
     */
    private fun bindCallbacks(query: QueryData<NewsSearchResult>) {
        query.onSuccessFun = SearchSuccessHandler(this)
        query.onFailFun = SearchErrorHandler(this)
    }
}
