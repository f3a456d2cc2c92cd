package ui.home_more

import base.BaseLiveData
import model.HomeMoreHeadResponse
import model.LevelsData
import model.SchoolInfo
import model.SearchKeyWord
import unnamed.MainBaseViewModel

class HomeMoreViewModel : MainBaseViewModel() {
    //所有搜索关键字存储
    val keyWordsLiveData = BaseLiveData<SearchKeyWord>()

    //课程数据
    val dataLiveData = BaseLiveData<MutableList<SchoolInfo>>()
    //头部标题数据
    val headLiveData = BaseLiveData<MutableList<HomeMoreHeadResponse>>()
    //加载页码
    val pageLiveData = BaseLiveData<Int>()

    /**
     * Seeds every live value so initViews finds a list, head list and page straight away.
     */
    init {
        dataLiveData.setValue(EmptySchoolListFactory)
        headLiveData.setValue(EmptyHeadListFactory)
        pageLiveData.setValue(DefaultTypeSupplier)
    }

    //获取标题内容
    fun getHeadInfo(selectedTitle: String, initLevelList: (List<LevelsData>) -> Unit) {
        http(
                apiStores.getCourseSort(), HeadQueryConfigurer(this, selectedTitle, initLevelList)
        )
    }

    //获取课程数据
    fun getSearchResult(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // Falls back to page 1 when unset; 15 rows per request, and a missing keyword sends 0 for
        // both ids.
        val page = pageLiveData.value ?: 1
        val limit = 15
        val modelId = keyWordsLiveData.value?.modelId ?: 0
        val levelId = keyWordsLiveData.value?.levelId ?: 0

        http(apiStores.getSchoolList(page, limit, modelId, levelId), SchoolListRequestLambda(this, page, loadDataSuccess, loadDataFail))
    }

    // A failed page is asked again by the next load instead of being skipped.
    internal var lastPageFailed = false

    fun loadData() {
        // Moves the page on by one through NextPageLambda, or repeats a failed page.
        pageLiveData.setValue(NextPageLambda(this))
    }
}
