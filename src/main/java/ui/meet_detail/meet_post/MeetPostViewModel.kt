/*
 * Keeps the job list and the current page for a meet. Each request gets page 1 or later, and a
 * failure leaves the page number unchanged so the next request retries it.
 */
package ui.meet_detail.meet_post


import base.BaseLiveData

import model.JobDetail

import unnamed.MainBaseViewModel

class MeetPostViewModel : MainBaseViewModel() {


    //职位列表数据
    val contentLivaData = BaseLiveData<MutableList<JobDetail>>()

    //当前页码
    val pageLiveData = BaseLiveData<Int>()

    //当前页是否加载失败
    private var lastPageFailed = false

    init {
        // Starts with an empty list and page 1, so the first fetch clears the list and fills it.
        contentLivaData.setValue { arrayListOf() }
        pageLiveData.setValue { 1 }
    }


    fun getPostListInfo(meetId: Int, loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        val page = pageLiveData.value ?: 1
        http(apiStores.getMeetJobList(page, 15, meetId)
        ) {
            onSuccessFun = { postListResp, _ ->
                lastPageFailed = false
                contentLivaData.setValueProperty {
                    // A page-1 result replaces the list instead of adding to it.
                    if (page == 1) it.clear()
                    val oldList = postListResp?.data ?: arrayListOf()
                    it.addAll(oldList)
                    // Done when the list size equals the server total. With a total of 20, page 1
                    // adds 15 (not done) and page 2 adds 5, giving 20 (done).
                    loadDataSuccess(contentLivaData.value?.size == postListResp?.total)
                }
            }
            onFailFun = { error, _ ->
                lastPageFailed = true
                loadDataFail(error)
            }
        }
    }

    //加载下一页
    fun loadData() {
        // Bumps the page, or re-requests the same page after a failed load; the fragment's page observer performs the fetch.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + if (lastPageFailed) 0 else 1 }
    }

}
