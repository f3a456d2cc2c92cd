/*
 * Holds the list's query state (model id, level id, page) and the rows gathered so far. Changing
 * pageLiveData is what makes the fragment call search. refresh and both filter setters reset the
 * page to 1, and loadData moves it forward by one. search reads the current state, asks for 15
 * rows, and either replaces or extends contentLivaData.
 */
package ui.schoole_special_list.special

import base.BaseLiveData
import contants.Constants
import model.ModelAndLevel
import model.SpecialtyDetail1
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil

class SpecialViewModel : MainBaseViewModel() {
    /**
     * 模块ID
     */
    val modelIdLiveData = BaseLiveData<Int>().apply { setValue { 0 } }
    /**
     * 学历ID
     */
    val levelIdLiveData = BaseLiveData<Int>().apply { setValue { 0 } }
    /**
     * 请求结果
     */
    val contentLivaData = BaseLiveData<List<SpecialtyDetail1>>().apply { setValue { emptyList() } }
    /**
     * 页码
     */
    val pageLiveData = BaseLiveData<Int>().apply { setValue { 1 } }

    /**
     * 搜索
     */
    fun search(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit){
        val page = pageLiveData.value?:1
        val limit = 15
        val model = modelIdLiveData.value?:0
        val level = levelIdLiveData.value?: 0
        // The province id comes from shared preferences, with "" as the default.
        val province = SharePreferenceUtil.getInstance().getValue(Constants.Key.PROVINCED_ID,"")
        http(apiStores.searchSpecialtyList(page, limit, "", model, level, 0, province)){
            onSuccess { info ->
                val list = info.data ?: emptyList()
                // Page 1 replaces the list; later pages append to it. For example, page 3 with 30
                // rows held and 15 returned gives 45.
                contentLivaData.setValue { if (page == 1) list else (contentLivaData.value ?: emptyList()) + list }
                // A full page of 15 lets one more load-more run. If that request returns 0 rows,
                // the list ends.
                loadDataSuccess(list.size < 15)
            }
            onFail {
                // The fail callback always gets this fixed string, whatever the failure was.
                loadDataFail("程序猿真帅")
            }
        }
    }

    /**
     * There is no failure branch, so a failed request leaves the filter popups unbuilt.
     */
    fun getModelAndLevel(success: (ModelAndLevel) -> Unit){
        http(apiStores.getModelAndLevel()) {
            onSuccess { success(it) }
        }
    }

    fun refreshModelId(modelId: Int){
        modelIdLiveData.setValue { modelId }
        refresh()
    }

    fun refreshLevelId(levelId: Int){
        levelIdLiveData.setValue { levelId }
        refresh()
    }

    fun loadData(){
        // A null page counts as 1, so the next page is 2.
        pageLiveData.setValue { (pageLiveData.value ?: 1) + 1 }
    }

    fun refresh(){
        pageLiveData.setValue { 1 }
    }
}
