/*
 * Sets up the success and failure callbacks of a message query. Results are merged into the view
 * model's message list, and the caller is told whether every item has now been loaded.
 */
package ui.message

import http.api.QueryData
import model.MessageInfo

/**
 * 消息列表查询配置器
 */
class MessageQueryConfigurer(
    val viewModel: MessageViewModel,
    val page: Int,
    val onSuccess: (Boolean) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<MessageInfo>) -> Unit {
    override fun invoke(queryData: QueryData<MessageInfo>) {
        queryData.onSuccessFun = fun(resultData, response) {
            // Type data is only taken from the response while the view model reports that this is
            // the first load.
            if (viewModel.isFirst) {
                viewModel.initTypeData(resultData?.types)
            }
            viewModel.msgListLiveData.setValueProperty {
                // Page 1 replaces the list and later pages append to it, e.g. 10 items and then 10
                // more gives 20.
                if (page == 1) {
                    it.clear()
                }
                it.addAll(resultData?.data ?: ArrayList())
            }
            // 是否加载完毕
            val isComplete = viewModel.msgListLiveData.value?.size == resultData?.total

            onSuccess(isComplete)
        }
        queryData.onFailFun = fun(error, code) {
            // Only the error text is passed on to the caller.
            onFail(error)
        }
    }

}
