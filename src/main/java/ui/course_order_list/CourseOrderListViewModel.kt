/*
 * Holds the order list and the current page number as LiveData and sends the list and cancel
 * requests through the base http helper. loadData and refresh only set pageLiveData.
 * getCourseOrderListInfo reads that page when it fires its request and passes the three callbacks
 * on to the response handler.
 */
package ui.course_order_list

import base.BaseLiveData
import model.CourseOrderDetail
import unnamed.MainBaseViewModel

class CourseOrderListViewModel : MainBaseViewModel() {
    /**
     * 数据集
     */
    val contentLivaData = BaseLiveData<MutableList<CourseOrderDetail>>()

    /**
     * 页码
     */
    val pageLiveData = BaseLiveData<Int>()

    init {
        contentLivaData.setValue(EmptyOrderListFactory)
        pageLiveData.setValue(DefaultPageProvider)
    }

    /**
     * 获取课程订单列表信息
     */
    fun getCourseOrderListInfo(loadDataSuccess: (Boolean) -> Unit,
                               loadDataFail: (String) -> Unit,
                               refreshComplete: () -> Unit) {
        // A null page falls back to 1, and the fixed size 15 matches the threshold the activity
        // uses in loadDataSuccess.
        val pageData = (pageLiveData.value ?: 1)
        val pageSize = 15
        http(apiStores
                .getCourseOrderListInfo(pageData, pageSize),
                CourseOrderListQueryBuilder(
                        this,
                        pageData,
                        loadDataSuccess,
                        refreshComplete,
                        loadDataFail)
        )
    }

    fun loadData() {
        pageLiveData.setValue(NextPageCalculator(this))
    }

    fun refresh() {
        pageLiveData.setValue(FirstPageProvider)
    }

    fun cancelOrder(outTradeNo: String, sucFun: () -> Unit, failFun: (String) -> Unit) {
        // Only passes both callbacks to the request; the list and page LiveData are not changed
        // here.
        http(apiStores.cancelCourseOrder(outTradeNo), CourseOrderListRequestConfigurator(sucFun, failFun))
    }
}
