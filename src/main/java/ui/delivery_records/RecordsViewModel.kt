/*
 * Holds the current page number and the loaded records for one list. When asked, it sends a
 * request for 15 rows of a status and hands its callbacks to RecordsQueryBuilder.
 */
package ui.delivery_records

import base.BaseLiveData

import model.DeliveryRecordsDetail

import unnamed.MainBaseViewModel

class RecordsViewModel : MainBaseViewModel() {

    val pageLiveData: BaseLiveData<Int> = BaseLiveData()
    val dataLiveData: BaseLiveData<MutableList<DeliveryRecordsDetail>> = BaseLiveData()

    init {
        // Starts with an empty list, so the fragment can build its adapter, and with page 1.
        dataLiveData.setValue(EmptyListFactory())
        pageLiveData.setValue(DefaultPageFactory())
    }

    /**
     * 获取列表信息
     * status 1待查阅、2已查阅 ，3邀面
     * */
    fun getListInfo(
        status:Int,
        loadDataSuccess:(isComplete:Boolean)->Unit,
        loadDataFail:(error:String)->Unit,
        refreshComplete:()->Unit
    ){
        // Falls back to page 1 when no page is set.
        val page = pageLiveData.getValue() ?: 1
        // This page size matches the 15 that RecordsFragment checks when it sets the end footer.
        val limit = 15
        http(
            apiStores.getDeliverList(page, limit, status),
            RecordsQueryBuilder(
                this,
                page,
                loadDataSuccess,
                refreshComplete,
                loadDataFail
            )
        )
    }

    /**
     * 加载下一页
     */
    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))
    }

    /**
     * 重新加载第一页
     */
    fun refresh() {
        pageLiveData.setValue(FirstPageProvider)
    }
}
