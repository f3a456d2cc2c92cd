/*
 * Merges one page of papers into the given list, clearing the list first for page 1 so a refresh
 * replaces it, then reports progress and ends the refresh.
 */
package ui.mock_examination

import model.PaperDetail
import model.PaperListInfo

internal class PaperListAppender(
    val parent: PaperResponseHandler,
    val info: PaperListInfo?
) : (MutableList<PaperDetail>) -> Unit {
    override fun invoke(output: MutableList<PaperDetail>) {
        appendPaperList(output)
    }

    fun appendPaperList(output: MutableList<PaperDetail>) {
        // 拼接数据
        val list = output
        if (parent.parent.page == 1) list.clear()
        // A null response or null data adds nothing.
        list.addAll(info?.data ?: arrayListOf())
        val value = parent.parent.viewModel.dataLiveData.value
        // With total 32, pages 1 and 2 leave 15 and 30 items and report false, while page 3
        // reaches 32 and reports true.
        val loadDataSuccess =
            value?.size == info?.total
        parent.parent.loadSuccess(loadDataSuccess)
        parent.parent.refreshComplete()
    }
}
