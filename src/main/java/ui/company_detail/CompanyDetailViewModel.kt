/*
 * Holds the company page's job list and page number as live data, and wraps the API calls for
 * company info, the company's job postings, and collecting or uncollecting the company. The list
 * starts empty and the page starts at 1. PageChangeObserver reacts to page changes by calling
 * getPostListInfo, so loadData is what leads to the next page being fetched.
 */
package ui.company_detail

import base.BaseLiveData

import model.CompanyDetail
import model.JobDetail

import unnamed.MainBaseViewModel

/**
 * 公司详情页ViewModel（MVVM）
 */
class CompanyDetailViewModel : MainBaseViewModel() {

    //列表数据
    val contentLivaData = BaseLiveData<List<JobDetail>>()
    //页码
    val pageLiveData = BaseLiveData<Int>()

    init {
        contentLivaData.setValue(EmptyJobListFactory)
        pageLiveData.setValue(DefaultPageProvider)
    }

    //获取公司详情
    fun getCorpInfo(corpId: Int, success: (CompanyDetail) -> Unit, fail: (String) -> Unit) {
        this.http(apiStores.getCorpInfo(corpId)) {
            // Null data is dropped, so success is not called when the body carries nothing.
            onSuccessFun = { data, _ -> if (data != null) success(data) }
            onFailFun = { errorMsg, _ -> fail(errorMsg) }
        }
    }

    //获取他招人
    fun getPostListInfo(corpId: Int, loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // Falls back to page 1 when no page is set.
        val page = pageLiveData.getValue() ?: 1
        val limit = 15
        this.http(apiStores.getJobList(page, limit, "", 0, 0, 0, 0, 0, corpId)) {
            onSuccessFun = { postListResp, _ ->
                contentLivaData.setValueProperty {
                    // The cast relies on the list being the mutable one created by
                    // EmptyJobListFactory.
                    val jobs = it as MutableList<JobDetail>
                    // Page 1 replaces the list, so a reload does not duplicate earlier jobs.
                    if (page == 1) jobs.clear()
                    postListResp?.data?.let { jobs.addAll(it) }
                    // A short page means the list is complete: 12 items gives true, 15 gives false.
                    loadDataSuccess((postListResp?.data?.size ?: 0) < limit)
                }
            }
            onFailFun = { errorMsg, _ -> loadDataFail(errorMsg) }
        }
    }

    //增加页码页码
    fun loadData() {
        // A null page counts as 0, so the next page becomes 1.
        pageLiveData.setValue { (pageLiveData.getValue() ?: 0) + 1 }
    }

    //取消公司收藏
    fun cancelCompanyCollect(corpId: Int, sucFun: () -> Unit, failFun: (String) -> Unit) {
        this.http(apiStores.deleteCompany(corpId)) {
            // These classes adapt the two-argument response handlers to the plain callbacks passed
            // in.
            onSuccessFun = CancelCollectSuccessCallback(sucFun)
            onFailFun = CancelCollectErrorCallback(failFun)
        }
    }

    //公司收藏
    fun companyCollect(corpId: Int, sucFun: () -> Unit, failFun: (String) -> Unit) {
        this.http(apiStores.collectCompany(corpId)) {
            onSuccessFun = { _, _ -> sucFun() }
            onFailFun = { errorMsg, _ -> failFun(errorMsg) }
        }
    }

}
