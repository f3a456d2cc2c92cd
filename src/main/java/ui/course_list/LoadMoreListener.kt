/*
 * When the adapter asks for more rows, calls the view model's loadData, which replaces the page
 * value.
 */
package ui.course_list

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(val list : MutableList<*>,val activity: CourseListActivity) : BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }
}
