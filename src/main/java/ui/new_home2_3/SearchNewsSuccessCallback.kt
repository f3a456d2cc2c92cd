/*
 * Unwraps a news search result and passes its data list to the owner's onSuccess.
 */
package ui.new_home2_3

import http.api.BaseResponse
import model.NewsSearchResult

/**
 * 搜索新闻成功回调
 */
class SearchNewsSuccessCallback(private val owner: SearchNewsRequestBlock) : (NewsSearchResult?, BaseResponse<NewsSearchResult>) -> Unit {
    override fun invoke(t: NewsSearchResult?, u: BaseResponse<NewsSearchResult>) {
        handleSuccess(t, u)
    }
    
    private fun handleSuccess(t: NewsSearchResult?, u: BaseResponse<NewsSearchResult>) {
        // A null result or a null data list is delivered as an empty list, so onSuccess always
        // receives a list.
        owner.onSuccess(t?.data ?: arrayListOf())
    }
}
