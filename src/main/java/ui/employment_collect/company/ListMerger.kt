/*
 * Merges one page of company results into the held list, replacing it on page 1 and appending
 * otherwise, then reports whether loading has finished.
 */
package ui.employment_collect.company

import model.CollectCompanyListInfo
import model.CompanyListResp

/**
 * 更新列表的方法引用
 */
class ListMerger(
    private val parent: OnListSuccessHandler,
    private val dat: CompanyListResp?
) : Function1<MutableList<CollectCompanyListInfo>, Unit> {
    override fun invoke(oldList: MutableList<CollectCompanyListInfo>) {
        // 如果是第一页，清空旧列表
        if (parent.parent.page == 1) {
            // Clearing first makes a refresh replace the old rows instead of duplicating them.
            oldList.clear()
        }

        // 处理新数据并添加到列表
        val newData =
            parent.parent.viewModel.dealData(dat?.data)
        oldList.addAll(newData)

        // 判断是否加载完成; the title row above the invalid companies is no company
        val currentSize = parent.parent.viewModel.dataLiveData.value?.count { it.currType != CollectCompanyListInfo.TITLE_TYPE } ?: 0
        val total = dat?.total ?: 0
        // Example: 20 counted rows against a total of 25 give false, and 25 against 25 give true;
        // a null response gives a total of 0, so it counts as complete.
        val isLoadComplete = currentSize >= total

        // 通知成功
        parent.parent.onSuccess(isLoadComplete)
        // onComplete runs after onSuccess on every merge.
        parent.parent.onComplete()
    }
}
