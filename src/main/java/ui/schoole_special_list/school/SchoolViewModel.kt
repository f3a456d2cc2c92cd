/*
 * Holds the school list filters, the page number and the loaded list as LiveData, and builds each
 * search request from them. Changing a filter resets the page through refresh, and loadData sets
 * the next page. search reads whatever these values hold at the moment it is called.
 */
package ui.schoole_special_list.school

import base.BaseLiveData
import contants.Constants
import model.ModelAndLevel
import model.SchoolDetail
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil

class SchoolViewModel : MainBaseViewModel() {

    val modelIdLiveData = BaseLiveData<Int>()
    val levelIdLiveData = BaseLiveData<Int>()

    val contentLivaData = BaseLiveData<MutableList<SchoolDetail>>()
    val pageLiveData = BaseLiveData<Int>()

    init {
        modelIdLiveData.setValue(ZeroIntProvider)
        levelIdLiveData.setValue(ZeroCountProvider)

        contentLivaData.setValue(EmptySchoolListProvider)
        pageLiveData.setValue(OneProvider)
    }

    fun search(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // Missing values fall back to page 1, filter 0 and an empty province id. Each request asks
        // for 15 schools.
        val curPage = pageLiveData.value ?: 1
        val limit = 15
        val orderType = modelIdLiveData.value ?: 0
        val levelProperty = levelIdLiveData.value ?: 0
        val provinceId = SharePreferenceUtil.getInstance().getValue(Constants.Key.PROVINCED_ID, "")

        http(getApiStores().searchSchoolList(curPage, limit, "", orderType, levelProperty, provinceId),
            SchoolSearchCallback(this, curPage, loadDataSuccess, loadDataFail))
    }

    fun getModelAndLevel(success: (ModelAndLevel) -> Unit) {
        val quest = getApiStores().getModelAndLevel()
        http(quest, QueryConfigurer(success))
    }

    /****************LiveDataListener******************/
    fun refreshModelId(modelId: Int) {
        // A new sort choice restarts from the first page, because the pages already shown used the
        // old filter.
        modelIdLiveData.setValue(CapturedIntSupplier(modelId))
        refresh()
    }

    fun refreshLevelId(levelId: Int) {
        // A new level choice likewise resets paging through refresh.
        levelIdLiveData.setValue(CapturedIntProvider(levelId))
        refresh()
    }

    // A failed page is asked again by the next load instead of being skipped.
    internal var lastPageFailed = false

    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))
    }

    fun refresh() {
        pageLiveData.setValue(FirstPageProvider)
    }
}
