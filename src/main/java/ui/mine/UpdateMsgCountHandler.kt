/*
 * Success handler for the message-count request. It stores the returned count, which may be null,
 * in each currType 1 row of the view model's list. It then writes every row back at its own index
 * through setValueProperty.
 */
package ui.mine

import http.api.BaseResponse

internal class UpdateMsgCountHandler(
    private val owner: MsgCountRequestConfigurer
) : (Int?, BaseResponse<Int>) -> Unit {

    override fun invoke(p1: Int?, p2: BaseResponse<Int>) {
        updateMsgCounts(p1, p2)
    }

    fun updateMsgCounts(num: Int?, response: BaseResponse<Int>) {
        owner.viewModel.dataLiveData.value?.forEachIndexed { i, info ->
            if (info.currType == 1) {
                info.msgCount = num
            }
            owner.viewModel.dataLiveData.setValueProperty(
                ReplaceMineInfoAction(info, i)
            )
        }
    }
}
