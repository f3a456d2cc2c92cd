/*
 * Holds the home screen's state in BaseLiveData fields and issues its API requests, each through
 * http with a configurer object that installs the result handlers. Construction seeds empty course
 * lists and page 1, then at once requests the search terms. Paging works by replacing the page
 * value in loadData, and getIndexOnlineCourse reads that value when it builds the request.
 */
package ui.new_home

import api.ApiService
import base.BaseLiveData
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import model.HomeResponse
import model.SearchTerm
import model.TopCourse
import model.TopCourseResponse
import model.TopProvince
import rx.rxInterval
import unnamed.MainBaseViewModel

class NewHomeViewModel : MainBaseViewModel() {
    val searchTextLiveData = BaseLiveData<String>()
    val provinceLivaData = BaseLiveData<TopProvince>()

    val pageLiveData = BaseLiveData<Int>()
    val freeCourseLivaData = BaseLiveData<MutableList<TopCourse>>()
    val recommendCourseLivaData = BaseLiveData<MutableList<TopCourse>>()

    /**
     * Subscription of the search-text rotation timer, disposed in onCleared.
     */
    private var intervalDispose: Disposable? = null

    init {
        freeCourseLivaData.setValue(EmptyFreeCourseListFactory)
        recommendCourseLivaData.setValue(EmptyRecommendCourseListFactory)
        pageLiveData.setValue(DefaultPageNumberFunction)
        getIndexSearchTerm()
    }

    /*首页信息*/
    fun getIndexInfo(getIndexInfoSuc: (HomeResponse) -> Unit) {
        val request = getApiStores<ApiService>().getIndexInfo()
        http(request, HomeQueryConfigurer(getIndexInfoSuc))
    }

    /**
     * Called from init, so the search terms are fetched as soon as the view model exists.
     */
    private fun getIndexSearchTerm() {
        val request = getApiStores<ApiService>().getIndexSearchTerm()
        http(request, SearchTermQueryConfigurer(this))
    }

    fun getCourseInfo(
        adcode: String,
        longitude: String,
        latitude: String,
        getCourseInfoSuc: (TopCourseResponse) -> Unit
    ) {
        val request = getApiStores<ApiService>()
            .getIndexCourseInfo1(adcode, longitude, latitude)
        http(request, CourseInfoRequestCallback(this, getCourseInfoSuc))
    }


    fun getIndexOnlineCourse(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        var page = pageLiveData.value
        // With no page set yet, the first page is requested.
        if (page == null) {
            page = 1
        }
        val request = getApiStores<ApiService>()
            .getIndexOnlineCourse(page)
        http(request, RecommendCourseQueryConfigurer(this, page, loadDataSuccess, loadDataFail))
    }

    fun loadData() {
        // The new page value comes from NextPageProvider, which receives this view model.
        pageLiveData.setValue(NextPageProvider(this))
    }

    internal fun refreshSearchTerm(list: List<SearchTerm>) {
        // A mutable IntRef starting at 0 is handed to SearchTextRotator, so the index outlives a
        // single timer tick.
        val index = Ref.IntRef()
        intervalDispose = rxInterval(3, ioTask = SearchTextRotator(this, list, index))
    }

    override fun onCleared() {
        super.onCleared()
        intervalDispose?.dispose()
    }
}
