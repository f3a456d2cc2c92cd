/*
 * Holds the school-list filter state: model id and level id both start at 0, the page starts at 1,
 * and the list starts empty. Changing either filter resets the page to 1. search reads the current
 * values and the province saved in shared preferences, then queries the server. The activity
 * observes pageLiveData through SearchStarter.
 */
package ui.school_list

import api.ApiService
import base.BaseLiveData
import contants.Constants
import model.ModelAndLevel
import model.SchoolDetail
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil

class SchoolListViewModel : MainBaseViewModel() {
    /**
     * 类型id
     */
    val modelIdLiveData = BaseLiveData<Int>().apply {
        setValue { 0 }
    }

    /**
     * 级别id
     */
    val levelIdLiveData = BaseLiveData<Int>().apply {
        setValue { 0 }
    }

    /**
     * 列表数据
     */
    val contentLivaData = BaseLiveData<MutableList<SchoolDetail>>().apply {
        setValue { arrayListOf() }
    }

    /**
     * 当前页
     */
    val pageLiveData = BaseLiveData<Int>().apply {
        setValue { 1 }
    }

    fun getModelAndLevel(success: (ModelAndLevel) -> Unit) {
        http(
            getApiStores<ApiService>().getModelAndLevel(),
            QueryConfigurer(success)
        )
    }

    fun search(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // Missing values fall back to page 1 and filters 0. Each query asks for 15 items with an
        // empty keyword.
        val page = pageLiveData.value ?: 1
        val limit = 15
        val keyword = ""
        val mode = modelIdLiveData.value ?: 0
        val level = levelIdLiveData.value ?: 0
        val province = SharePreferenceUtil.getInstance()
            .getValue(Constants.Key.PROVINCED_ID, "")
        http(
            getApiStores<ApiService>().searchSchoolList(
                page, limit, keyword, mode, level, province
            )
        ) {
            // The handler is given the page this query was built with.
            setOnSuccessFun(SchoolListResultHandler(this@SchoolListViewModel, page, loadDataSuccess))
            setOnFailFun { error, code -> loadDataFail(error) }
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        pageLiveData.setValue { 1 }
    }

    /**
     * Setting a filter also resets the page to 1, so a new filter starts from the first page.
     */
    fun refreshModelId(modelId: Int) {
        modelIdLiveData.setValue { modelId }
        refresh()
    }

    fun refreshLevelId(levelId: Int) {
        levelIdLiveData.setValue { levelId }
        refresh()
    }

    /**
     * 加载下一页
     */
    fun loadData() {
        // An unset page counts as 1, so the next page is 2; page 3 becomes 4.
        pageLiveData.setValue { (pageLiveData.value ?: 1) + 1 }
    }
}
