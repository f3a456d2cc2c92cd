/*
 * Turns one page of online courses into list entries and appends them to the view model's content
 * data. It then tells the paging query whether the last page has been reached. When the data is
 * null or empty, nothing is appended, but completion is still reported to the query.
 */
package ui.new_home1_3

import http.api.BaseResponse
import model.NewHomeListInfo
import model.OnLineCourse

internal class OnlineCourseSuccessCallback(private val presenter: CoursePagingQuery) :
        (OnLineCourse?, BaseResponse<OnLineCourse>) -> Unit {
    override fun invoke(onLineCourse: OnLineCourse?, response: BaseResponse<OnLineCourse>) {
        onOnlineCourseSuccess(onLineCourse, response)
    }

    fun onOnlineCourseSuccess(onLineCourse: OnLineCourse?, response: BaseResponse<OnLineCourse>) {
        var dataList: ArrayList<NewHomeListInfo>

        val data = onLineCourse?.data
        if (!data.isNullOrEmpty()) {
            dataList = arrayListOf()
            data.forEachIndexed { index, topCourse ->
                val item = NewHomeListInfo()
                // Each entry is marked as type 10 and keeps its position within this page, so
                // listIndex restarts at 0 on every page.
                item.currType = 10
                item.recommendCourse = topCourse
                item.listIndex = index
                dataList.add(item)
            }
            presenter.viewModel.contentLivaData.setValueProperty { it.addAll(dataList) }
        }
        // 判断是否已经加载全部
        var isComplete = false
        val totalPages = onLineCourse?.pages ?: 0
        // Compares the query's current page with the total page count; for example, page 3 of 3
        // counts as complete, and a null response gives 0 pages, so it also counts as complete.
        if (presenter.page >= totalPages) {
            isComplete = true
        }
        presenter.onSuccessFun(isComplete)
    }
}
