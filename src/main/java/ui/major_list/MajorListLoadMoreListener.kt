/*
 * When the quick adapter reaches the end of the list and asks for more rows, this listener calls
 * loadData on the activity's view model.
 */
package ui.major_list

import com.chad.library.adapter.base.BaseQuickAdapter
import model.SpecialtyDetail

/**
 * 专业列表上拉加载更多监听器
 * @param list 专业列表数据
 * @param activity 专业列表Activity
 */
class MajorListLoadMoreListener(
    val list: MutableList<SpecialtyDetail>,
    val activity: MajorListActivity
) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }
}
