/*
 * Merges one page of search results into the view model's news list and reports whether every
 * result is now loaded.
 */
package ui.new_home2_1.news_detail

import http.api.BaseResponse
import model.NewsSearchResult

internal class SearchSuccessHandler(val owner: NewsDetailRequestBlock) :
    Function2<NewsSearchResult?, BaseResponse<NewsSearchResult>, Unit> {

    override fun invoke(newsSearchResult: NewsSearchResult?, response: BaseResponse<NewsSearchResult>) {
        onSearchSuccess(newsSearchResult, response)
    }

    fun onSearchSuccess(
        newsSearchResult: NewsSearchResult?,
        response: BaseResponse<NewsSearchResult>
    ) {
        owner.viewModel.contentLivaData.setValueProperty {
            // Page 1 replaces the list, so a refresh drops the entries loaded before it.
            if (owner.position == 1) {
                it.clear()
            }
            it.addAll(newsSearchResult?.data ?: mutableListOf())
            // Complete when the list size equals the server total, for example 12 loaded of a
            // total of 12. A null result with a non-null list never counts.
            val isComplete = owner.viewModel.contentLivaData.value?.size == newsSearchResult?.total
            // Success is reported before completion, so footer state is set before the refresh
            // indicator stops.
            owner.onSuccess(isComplete)
            owner.onComplete()
        }
    }
}
