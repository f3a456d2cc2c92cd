/*
 * Holds the company list state and query filters as live data and performs the paged request.
 * Paging actions only change pageLiveData. PageObserver then calls getCompanyListInfo, which reads
 * page, keyword, city, scale and finance at that moment, so filters must be stored before the page
 * changes.
 */
package ui.employment_search.company

import base.BaseLiveData

import model.EmploymentCompanyList

import unnamed.MainBaseViewModel

/**
 * 企业列表
 */
class CompanyViewModel : MainBaseViewModel() {

    val contentLivaData = BaseLiveData<MutableList<EmploymentCompanyList>>().also {
        it.setValue(emptyCompanyListProvider)
    }

    val pageLiveData = BaseLiveData<Int>().also {
        it.setValue(firstPageProvider)
    }

    val keyWordsLiveData = BaseLiveData<String>()

    /**
     * 企业规模
     */
    private val corpScaleLiveData = BaseLiveData<Int>()

    /**
     * 融资信息
     */
    private val corpFinanceLiveData = BaseLiveData<Int>()

    /**
     * 城市
     */
    private val cityIdLiveData = BaseLiveData<Int>()

    /**
     * 获取企业列表
     */
    fun getCompanyListInfo(loadDataSuccess : (Boolean)-> Unit, loadDataFail : (String) -> Unit) {
        val page = pageLiveData.value ?: 1
        // Fixed page size; CompanyFragment.loadDataSuccess compares the list size with the same
        // 15.
        val pageSize = 15
        val corpName = keyWordsLiveData.value ?: ""
        val cityId = cityIdLiveData.value ?: 0

        val corpScale = corpScaleLiveData.value ?: 0
        // Missing filters are sent as 0 and a missing keyword as an empty string. The fifth
        // request argument is always 0.
        val corpFinance = corpFinanceLiveData.value ?: 0
        //请求
        http(apiStores.getCorpList(page, pageSize, corpName, cityId, 0, corpFinance, corpScale), CompanyListRequestConfigurer(this, page,  loadDataSuccess, loadDataFail))
    }

    /**
     * 加载更多数据
     */
    fun loadData() {
        pageLiveData.setValue(PageIncrementProvider)
    }

    /**
     * 刷新
     */
    fun refresh() {
        pageLiveData.setValue(resetPageProvider)
    }

    /**
     * 刷新城市信息
     */
    fun refreshCityId(cityId: Int) {
        // The city is set before refresh, so the fetch triggered by the page change already uses
        // it.
        cityIdLiveData.setValue(CityIdProvider(cityId))
        refresh()
    }

    /**
     * 刷新筛选信息
     */
    fun refreshScreenData(corpScale: Int, corpFinance: Int) {
        // Both filters are stored before refresh for the same reason.
        corpScaleLiveData.setValue(JobEduProvider(corpScale))
        corpFinanceLiveData.setValue(SalaryTypeProvider(corpFinance))
        refresh()
    }
}
