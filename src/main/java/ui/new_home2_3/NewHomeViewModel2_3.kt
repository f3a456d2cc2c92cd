/*
 * Holds the home screen's network calls and shared state. Each request method casts the base
 * apiStores to ApiService, builds a request and passes it to http together with a request block;
 * that block installs the success and failure callbacks on the query. Construction starts the
 * search-term request, and its success path calls refreshSearchTerm, which rotates terms into
 * searchTextLiveData on an interval that onCleared disposes. The isFirstLoadIndex flag is shared
 * with the home-info success callback.
 */
package ui.new_home2_3

import api.ApiService
import base.BaseLiveData
import io.reactivex.disposables.Disposable
import model.HomeResponse
import model.NewsDetail
import model.SearchTerm
import model.TopCourse
import model.TopProvince
import rx.rxInterval
import unnamed.MainBaseViewModel

class NewHomeViewModel2_3 : MainBaseViewModel() {
    val provinceLivaData = BaseLiveData<TopProvince>()
    val searchTextLiveData = BaseLiveData<String>()
    private var intervalDispose: Disposable? = null
    /**
     * IndexInfoSuccessCallback reads and clears this flag, so the first home-info response is
     * delivered even if it matches the cached JSON.
     */
    internal var isFirstLoadIndex = true

    init {
        getIndexSearchTerm()
    }

    /**
     * 获取首页信息
     */
    fun getIndexInfo(getIndexInfoSuc: (homeInfo: HomeResponse) -> Unit, refreshComplete: () -> Unit) {
        val apiStores = apiStores as ApiService
        http(apiStores.getIndexInfo2_2(), IndexInfoRequestBlock(this, getIndexInfoSuc, refreshComplete))
    }

    /**
     * 获取课程列表
     */
    fun getCourse(getFreeCourseSuc: (list: List<TopCourse>) -> Unit, getRecommendCourseSuc: (list: List<TopCourse>) -> Unit) {
        val apiStores = apiStores as ApiService
        http(apiStores.getCourse2_2(), CourseRequestBlock(getFreeCourseSuc, getRecommendCourseSuc))
    }

    /**
     * 关注TA
     */
    fun attention(otherFollowId: String, attentionSucFun: () -> Unit, attentionFailFun: (s: String) -> Unit) {
        val apiStores = apiStores as ApiService
        http(apiStores.attention(otherFollowId), AttentionRequestBlock(attentionSucFun, attentionFailFun))
    }

    /**
     *文章点赞
     */
    fun articleLike(articleId: Int, articleLikeSucFun: (s: String) -> Unit, articleLikeFailFun: (s: String) -> Unit) {
        val apiStores = apiStores as ApiService
        http(apiStores.articleLike(articleId, 0), ArticleLikeRequestBlock(articleLikeSucFun, articleLikeFailFun))
    }

    /**
     * 获取首页搜索词列表
     */
    private fun getIndexSearchTerm() {
        val apiStores = apiStores as ApiService
        http(apiStores.getIndexSearchTerm(), SearchTermRequestBlock(this))
    }

    /**
     * The list must be non-empty because of the modulo by list.size; SearchTermSuccessCallback
     * only calls this with non-empty lists.
     */
    internal fun refreshSearchTerm(list: List<SearchTerm>) {
        var index = 0
        // Each tick of rxInterval(3) publishes the next term, and the modulo wraps the index; for
        // example, with 4 terms the fifth tick has index 4, so it shows list[0] again.
        intervalDispose = rxInterval(3) {
            // A term whose subject is null shows the fixed fallback prompt text instead.
            searchTextLiveData.setValue { list[index % list.size].subject ?: "搜索您需要的内容" }
            index++
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the rotating search-term interval so it does not keep running after the view model
        // is cleared.
        intervalDispose?.dispose()
    }

    fun searchNews(catid: Int, getNewsSuc: (List<NewsDetail>) -> Unit) {
        val apiStores = apiStores as ApiService
        // A failure only shows a toast through NewsToastFailCallback; a success passes the
        // result's data list, or an empty list, to getNewsSuc.
        http(apiStores.searchNews(1, 5, "", catid), SearchNewsRequestBlock(getNewsSuc))
    }

}
