/*
 * Holds the current page and the loaded topic list for a topic screen, and sends the paged
 * topic-list request. getCircleTopicListInfo reads the page and asks for 15 topics. It then hands
 * that page and the three callbacks to HttpRequestConfigurer. loadData and refresh only change
 * pageLiveData.
 */
package ui.mock_examination

import base.BaseLiveData
import model.TopicListDetail
import unnamed.MainBaseViewModel

/**
 * 话题列表 viewModel
 */
class CircleTopicViewModel : MainBaseViewModel() {

    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<TopicListDetail>>()

    init {
        dataLiveData.setValue(EmptyTopicListSupplier())
        pageLiveData.setValue(ConstantOneSupplier())
    }

    /**
     * 分页获取话题列表
     */
    fun getCircleTopicListInfo(
        loadDataSuccess: (successWithNoMoreData: Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // A null page is treated as page 1.
        val page = pageLiveData.value ?: 1
        val size = 15
        http(
            apiStores.getCircleTopicListInfo(
                page,
                size,
                ""
            ),
            HttpRequestConfigurer(
                this,
                page,
                loadDataSuccess,
                refreshComplete,
                loadDataFail
            )
        )
    }

    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))
    }

    fun refresh() {
        pageLiveData.setValue(DefaultPageSupplier())
    }
}
