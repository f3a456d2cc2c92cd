/*
 * Holds one course's evaluation list and current page, and fetches 15 reviews per page. The page
 * starts at 1, and the fragment's page observer calls getListInfo on each change.
 */
package ui.course_detail.course_evaluation

import base.BaseLiveData
import model.CourseEvaluation
import unnamed.MainBaseViewModel

class CourseEvaluationViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CourseEvaluation>>()

    val pageLiveData = BaseLiveData<Int>()

    //当前页是否加载失败
    private var lastPageFailed = false

    init {
        dataLiveData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }
    }

    fun getListInfo(courseId:Int, loadDataSuccess: ((Boolean) -> Unit), loadDataFail: ((String) -> Unit)) {
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(apiStores.getCourseEvaluationInfo(page, limit, courseId)) {
            onSuccessFun = { postListResp, _ ->
                lastPageFailed = false
                dataLiveData.setValueProperty {
                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) it.clear()
                    it.addAll(postListResp?.data ?: ArrayList())
                    // Complete means the accumulated size equals the reported total. For example,
                    // pages of 15 and 10 give 25 of 25.
                    val isComplete = dataLiveData.value?.size == postListResp?.total
                    loadDataSuccess.invoke(isComplete)
                }
            }
            onFailFun = { error, _ ->
                lastPageFailed = true
                loadDataFail.invoke(error)
            }
        }
    }

    fun loadData() {
        // A failed page is requested again.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + if (lastPageFailed) 0 else 1 }
    }
}
