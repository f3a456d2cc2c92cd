/*
 * Holds the search state for the specialty list (model id, level id, page number and loaded
 * content) and runs the server requests. The page value is the single trigger for a search: the
 * activity observes it and calls search. Refresh, filter changes and load-more therefore only
 * update the page.
 */
package ui.major_list_1

import base.BaseLiveData

import contants.Constants

import model.ModelAndLevel
import model.SpecialtyDetail1

import unnamed.MainBaseViewModel

import util.SharePreferenceUtil

class MajorListViewModel1 : MainBaseViewModel() {

    private val modelIdLiveData: BaseLiveData<Int> = BaseLiveData()

    private val levelIdLiveData: BaseLiveData<Int> = BaseLiveData()

    internal val contentLivaData: BaseLiveData<MutableList<SpecialtyDetail1>> = BaseLiveData()

    internal val pageLiveData: BaseLiveData<Int> = BaseLiveData()

    /**
     * Defaults are model and level id 0, an empty list and page 1.
     */
    init {
        modelIdLiveData.setValue { 0 }

        levelIdLiveData.setValue { 0 }

        contentLivaData.setValue { mutableListOf() }

        pageLiveData.setValue { 1 }
    }


    fun getModelIdLiveData(): BaseLiveData<Int> = modelIdLiveData


    fun getLevelIdLiveData(): BaseLiveData<Int> = levelIdLiveData


    fun getContentLivaData(): BaseLiveData<MutableList<SpecialtyDetail1>> = contentLivaData


    fun getPageLiveData(): BaseLiveData<Int> = pageLiveData


    /**
     * Each call requests one 15-item page using the current filters and the stored province id,
     * which is empty if none is saved. Results are routed through SpecialtySearchRequest, which
     * carries the page number to the response handler.
     */
    fun search(loadDataSuccess: (isComplete: Boolean) -> Unit, loadDataFail: (error: String) -> Unit) {
        val page = pageLiveData.value ?: 1
        val pageSize = 15
        val modelId: Int = modelIdLiveData.value ?: 0
        val levelId: Int = levelIdLiveData.value ?: 0
        val provinceId = SharePreferenceUtil.getInstance().getValue(Constants.Key.PROVINCED_ID, "")
        http(
            apiStores.searchSpecialtyList(
                page,
                pageSize,
                "",
                modelId,
                levelId,
                0,
                provinceId
            ),
            SpecialtySearchRequest(this, page, loadDataSuccess, loadDataFail)
        )
    }

    /**
     * Only success is handled; no failure callback reaches the caller.
     */
    fun getModelAndLevel(success: (modelAndLevel: ModelAndLevel) -> Unit) {
        http(
            apiStores.getModelAndLevel()
        ) {
            this.onSuccess { data ->
                success(data)
            }
        }
    }

    /**
     * Changing a filter restarts from page 1, which the activity's page observer turns into a new
     * search.
     */
    fun refreshModelId(modelId: Int) {
        modelIdLiveData.setValue { modelId }
        refresh()
    }

    fun refreshLevelId(levelId: Int) {
        levelIdLiveData.setValue { levelId }
        refresh()
    }

    fun loadData() {
        // Advances one page, for example from 2 to 3; a null page is treated as 1, giving 2.
        pageLiveData.setValue { (pageLiveData.value ?: 1) + 1 }
    }

    fun refresh() {
        pageLiveData.setValue { 1 }
    }
}
