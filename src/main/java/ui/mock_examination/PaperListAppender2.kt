/*
 * Applies a PaperListInfo result to the given list. The list is cleared when the parent's page is
 * 1, then info's data is appended. Completeness, read from the view model's list, is reported, and
 * refreshComplete is called.
 */
package ui.mock_examination

import model.PaperDetail
import model.PaperListInfo

class PaperListAppender2(val owner: PaperListSuccessHandler, val info: PaperListInfo?) :
    (MutableList<PaperDetail>) -> Unit {
    override fun invoke(p1: MutableList<PaperDetail>) {
        if (owner.parent.page == 1) {
            //刷新时清空
            p1.clear()
        }
        val list = info?.data ?: ArrayList()
        p1.addAll(list)

        val isComplete = owner.parent.viewModel.dataLiveData.value?.size == info?.total
        owner.parent.loadSuccess(isComplete)

        owner.parent.refreshComplete()
    }
}
