/*
 * Holds the collected course list and the current page number as live data. Changing the page
 * number is what triggers a fetch, via the activity's observer. getCourseCollectListInfo requests
 * 15 rows for the current page: page 1 replaces the list and later pages append to it. It then
 * tells the caller whether that was the last page. cancelCourseCollect only forwards the server
 * result to its callbacks.
 */
package ui.course_collect

import base.BaseLiveData
import base.SingleHttpRequest
import model.CourseCollectItem
import model.PageContent
import unnamed.MainBaseViewModel

class CourseCollectViewModel : MainBaseViewModel() {
    /**
     * Starts as an empty list so the activity can build its adapter on it at once.
     */
    val contentLivaData = BaseLiveData<MutableList<CourseCollectItem>>().apply {
        setValue { arrayListOf() }
    }
    val pageLiveData = BaseLiveData<Int>().apply {
        setValue { 1 }
    }

    fun getCourseCollectListInfo(
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // The page is read once, so the callbacks below compare against the page that was
        // requested even if the page number changes before the reply arrives.
        val nowPage = pageLiveData.value ?: 1
        val limit = 15
        val afterTransformer = apiStores.getCourseCollectListInfo(nowPage, limit)
        http(afterTransformer, object : SingleHttpRequest<PageContent<CourseCollectItem>>() {
            override fun onSucceeded(data: PageContent<CourseCollectItem>?) {
                // Only a page 1 reply ends pull-to-refresh.
                if (nowPage == 1) {
                    //刷新完成
                    refreshComplete()
                }
                data?.also {
                    contentLivaData.setValueProperty { content ->
                        if (nowPage == 1) {
                            // Page 1 replaces the list, so a refresh does not duplicate rows.
                            content.clear()
                        }
                        // A null list appends nothing.
                        content.addAll(it.list ?: emptyList())
                    }
                    // A short page marks the end: 7 rows gives true, 15 gives false. If the final
                    // page holds exactly 15 rows, one more request returning 0 rows is needed
                    // before true is reported.
                    if ((it.list?.size ?: 0) < 15) {
                        loadDataSuccess(true)
                    } else {
                        loadDataSuccess(false)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                if (nowPage == 1) {
                    //刷新完成
                    refreshComplete()
                }
                // A null message is passed on as an empty string.
                loadDataFail(msg ?: "")
            }
        })
    }

    fun cancelCourseCollect(
        courseId: Int,
        sucFun: () -> Unit,
        failFun: (String) -> Unit
    ) {
        val afterTransformer = apiStores.cancelCourseCollect(courseId)
        http(afterTransformer, object : SingleHttpRequest<Any>() {
            override fun onSucceeded(data: Any?) {
                sucFun()
            }

            override fun onFailure(code: Int, msg: String?) {
                // A null message is passed on as an empty string.
                failFun(msg ?: "")
            }
        })
    }

    fun loadData() {
        // Increments the page, e.g. 2 becomes 3; a null value counts as 1, giving 2.
        pageLiveData.setValue {
            (pageLiveData.value ?: 1) + 1
        }
    }

    fun refresh() {
        // Back to page 1, whose reply clears the list before adding rows.
        pageLiveData.setValue { 1 }
    }
}
