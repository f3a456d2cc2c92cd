/*
 * Configures a message-count query by setting its success callback to an UpdateMsgCountHandler,
 * which writes the count into this view model's rows.
 */
package ui.mine

import http.api.QueryData

internal class MsgCountRequestConfigurer(
    val viewModel: MineViewModel
) : (QueryData<Int>) -> Unit {

    override fun invoke(p1: QueryData<Int>) {
        configureMsgCount(p1)
    }

    fun configureMsgCount(query: QueryData<Int>) {
        with(query) {
            onSuccessFun = UpdateMsgCountHandler(this@MsgCountRequestConfigurer)
        }
    }
}
