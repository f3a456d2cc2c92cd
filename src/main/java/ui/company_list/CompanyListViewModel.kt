/*
 * Keeps the company list, the current page and the filter values, and loads pages from the server
 * with those filters. Setting the page value is the trigger: PageObserver, when invoked, calls
 * getCompanyListInfo, which reads the page and filters and fills dataLiveData. loadData moves to
 * the next page for paging. refresh and the filter setters reset the page to 1, so the next load
 * replaces the list. getCateListInfo separately builds the rows for the filter popup.
 */
package ui.company_list

import base.BaseLiveData
import model.EmploymentCompanyList
import model.PostSearchListInfo
import unnamed.MainBaseViewModel
import util.toast

class CompanyListViewModel : MainBaseViewModel() {

    /**
     * 公司列表数据
     */
    val dataLiveData = BaseLiveData<MutableList<EmploymentCompanyList>>()

    /**
     * 当前页上
     */
    val pageLiveData = BaseLiveData<Int>()

    /**
     * 企业规模
     */
    private val corpScaleLiveData = BaseLiveData<Int>()

    /**
     * 融资阶段
     */
    private val corpFinanceLiveData = BaseLiveData<Int>()

    /**
     * 城市id
     */
    private val cityIdLiveData = BaseLiveData<Int>()

    /**
     * 行业Id
     */
    private val industryCateIdLiveData = BaseLiveData<Int>()

    /**
     * Starts on page 1 with an empty mutable list, so the first load has a list to fill.
     */
    init {
        pageLiveData.setValue { 1 }
        dataLiveData.setValue { ArrayList() }
    }


    /**
     * 配置筛选信息
     */
    fun getCateListInfo(success: (MutableList<PostSearchListInfo>) -> Unit) {
        http(service = apiStores.jobOption)
        {
            //成功
            onSuccessFun = { jobOption, _ ->
                jobOption?.let {
                    // Builds one flat list in which each group is a title row (currType 1)
                    // followed by its entries (currType 2). listIndex is the entry's position
                    // inside its own group. For example, three scale options and two finance
                    // options give seven rows.
                    val postCateList = ArrayList<PostSearchListInfo>()
                    //企业规模
                    if (!it.corpScale.isNullOrEmpty()) {
                        //类型增加1个title
                        postCateList.add(createTileType("企业规模"))
                        it.corpScale.forEachIndexed { index, detail ->
                            val info = PostSearchListInfo()
                            info.currType = 2
                            info.type = "企业规模"
                            info.detail = detail
                            info.listIndex = index
                            postCateList.add(info)
                        }
                    }
                    //融资阶段
                    if (!it.corpFinance.isNullOrEmpty()) {
                        postCateList.add(createTileType("融资阶段"))
                        it.corpFinance.forEachIndexed { index, detail ->
                            val info = PostSearchListInfo()
                            info.currType = 2
                            info.type = "融资阶段"
                            info.detail = detail
                            info.listIndex = index
                            postCateList.add(info)
                        }
                    }
                    // This is called even when both groups are empty, with an empty list. A null
                    // response skips the callback.
                    success(postCateList)
                }
            }

            // On failure only a toast is shown, and the success callback is not invoked.
            onFailFun = { error, _ ->
                toast(error)
            }
        }
    }

    /**
     * Makes a header row that carries only the group title, marked as currType 1.
     */
    private fun createTileType(title: String): PostSearchListInfo {
        val enterInfo2 = PostSearchListInfo()
        enterInfo2.currType = 1
        enterInfo2.title = title
        return enterInfo2
    }

    /**
     * 公司列表
     */
    fun getCompanyListInfo(
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // An unset page falls back to 1, and each unset filter falls back to 0.
        val page = pageLiveData.value ?: 1
        val limit = 15
        val cityId = cityIdLiveData.value ?: 0
        val corpFinance = corpFinanceLiveData.value ?: 0
        val corpScale = corpScaleLiveData.value ?: 0
        val industry = industryCateIdLiveData.value ?: 0
        val kw = ""
        http(
            service = apiStores.getCorpList(page, limit, kw, cityId, industry, corpFinance, corpScale)
        ) {
            //成功
            onSuccessFun = { postListResp, _ ->
                dataLiveData.setValueProperty {
                    // Page 1 replaces the list, so a refresh or filter change drops the old rows.
                    // Later pages append.
                    if (page == 1) {
                        it.clear()
                    }
                    it.addAll(postListResp?.data ?: ArrayList())
                    // Loading counts as complete when the accumulated size equals the server
                    // total. With 15 rows already shown and 10 more arriving, size 25 against
                    // total 25 gives true. If total is null while the list exists, the result is
                    // false.
                    val total = postListResp?.total
                    val size = dataLiveData.value?.size
                    val complete = (size == total)
                    // refreshComplete runs on both the success and failure paths.
                    loadDataSuccess(complete)
                    refreshComplete()
                }
            }

            //失败
            onFailFun = { error, _ ->
                loadDataFail(error)
                refreshComplete()
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadData() {
        // Advances one page. An unset page counts as 0 and becomes 1.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }

    fun refresh() {
        // Resets to the first page, so the next load replaces the list rather than appending to
        // it.
        pageLiveData.setValue { 1 }
    }

    /**
     * 城市
     */
    fun refreshCityId(cityId: Int) {
        // Each filter setter stores its value and then resets to page 1, so the next load uses the
        // new filter from the start.
        cityIdLiveData.setValue { cityId }
        refresh()
    }

    /**
     * 行业Id
     */
    fun refreshIndustryCateId(industryCateId: Int) {
        industryCateIdLiveData.setValue { industryCateId }
        refresh()
    }

    /** 刷新筛选数据 */
    fun refreshScreenData(corpScale: Int, corpFinance: Int) {
        // Both popup selections are stored before the single reset, so one page change covers both
        // filters.
        corpScaleLiveData.setValue { corpScale }
        corpFinanceLiveData.setValue { corpFinance }
        refresh()
    }
}
