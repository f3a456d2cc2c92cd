/*
 * Backs the home screen by loading home and course data, following users, liking articles and
 * rotating a search hint, all through the base class's http helper. Construction starts the
 * search-term fetch, and a non-empty result starts a repeating rxInterval task that cycles the
 * terms into searchTextLiveData until onCleared disposes it. The last home response is kept as
 * JSON in shared preferences, so an unchanged response is not delivered again.
 */
package ui.new_home2_1

import api.ApiService
import base.BaseLiveData
import contants.Constants
import io.reactivex.disposables.Disposable
import model.HomeResponse
import model.SearchTerm
import model.TopCourse
import model.TopProvince
import rx.rxInterval
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil
import util.extended.toJson
import util.toast

class NewHomeViewModel2_1 : MainBaseViewModel(){
    /**
     * True until the first successful home load, so the first response is delivered even when it
     * matches the stored JSON.
     */
    private var isFirstLoadIndex = true
    val provinceLivaData = BaseLiveData<TopProvince>()
    val searchTextLiveData = BaseLiveData<String>()
    private var intervalDispose: Disposable? = null
    init {
       getIndexSearchTerm()
    }
    fun getIndexInfo(
        getIndexInfoSuc : (HomeResponse)->(Any?),
        refreshComplete: () -> Unit
    ) {
        http(getApiStores<ApiService>().getIndexInfo2_2()) {
            setOnSuccessFun { t, exc ->
                val tempObject = SharePreferenceUtil.getInstance().getValue(Constants.Key.HOME_PAGE_DATA_2_2,
                    "")
                val temp = t?.toJson()
                // Example: after launch, a response identical to the stored copy is still
                // delivered once, but later identical refreshes only reach refreshComplete.
                if (temp != tempObject || isFirstLoadIndex){
                    isFirstLoadIndex = false
                    t?.let(getIndexInfoSuc)
                    SharePreferenceUtil.getInstance().setValue(Constants.Key.HOME_PAGE_DATA_2_2,temp)
                }
                // Called on both success and failure, so the caller's completion hook runs however
                // the request ends.
                refreshComplete()
            }
            setOnFailFun { s, throwable ->
                toast(s)
                refreshComplete()
            }
        }
    }
    fun getCourse(getFreeCourseSuc : (List<TopCourse>)->(Any?),
                  getRecommendCourseSuc : (List<TopCourse>)->(Any?)){
        http(getApiStores<ApiService>().getCourse2_2()) {
            setOnSuccessFun { t, _ ->
                getFreeCourseSuc(t?.freeCourse ?: arrayListOf())
                getRecommendCourseSuc(t?.onlineCourse ?: arrayListOf())
            }
            setOnFailFun { s, throwable ->
                toast(s)
            }

        }
    }

    fun attention(otherFollowId: String,
                  attentionSucFun: () -> Unit,
                  attentionFailFun : ((String) -> Unit)){
        http(getApiStores<ApiService>().attention(otherFollowId)) {
            setOnSuccessFun { t, exc  ->
                attentionSucFun()
            }
            setOnFailFun { s, throwable ->
                attentionFailFun(s)
            }
        }
    }

    fun articleLike(articleId: Int,
                    articleLikeSucFun: (String) -> Unit,
                    articleLikeFailFun : (String) -> Unit){

        // Passes an HttpCallConfigurer instead of a configuring lambda; the second API argument is
        // always 0.
        http(getApiStores<ApiService>().articleLike(articleId, 0),
        HttpCallConfigurer(
            articleLikeSucFun, articleLikeFailFun))
    }
    //开始执行搜索词拉取
    private fun getIndexSearchTerm() {
        http(getApiStores<ApiService>().getIndexSearchTerm()) {
            setOnSuccessFun { t, _ ->
                if (!t.isNullOrEmpty()) {
                    refreshSearchTerm(t)
                }
            }
        }
    }

    private fun refreshSearchTerm(list: List<SearchTerm>) {
        var index = 0
        intervalDispose = rxInterval(
            time = 3,
            ioTask = {
                searchTextLiveData.setValue {
                    // The modulo wraps the cycle: with 3 terms, ticks 0, 1, 2, 3 show terms 0, 1,
                    // 2, 0; a null subject shows the default hint.
                    list[index % list.size].subject ?: "搜索您需要的内容"
                }
                index++
            }
        )
    }
    override fun onCleared() {
        super.onCleared()
        // Stops the rotation task; the reference is null if no terms ever arrived.
        intervalDispose?.dispose()
    }


}
