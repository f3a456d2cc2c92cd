package ui.course_detail.course_evaluation

import base.BaseLiveData
import model.CourseEvaluation
import unnamed.MainBaseViewModel

class CourseEvaluationViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CourseEvaluation>>()

    val pageLiveData = BaseLiveData<Int>()

    // The page whose request failed last; the next loadData requests it again. 0 when none.
    private var failedPage = 0

    init {
        dataLiveData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }
    }

    fun getListInfo(courseId:Int, loadDataSuccess: ((Boolean) -> Unit), loadDataFail: ((String) -> Unit)) {
        val page = pageLiveData.value ?: 1
        val limit = 15
        http(apiStores.getCourseEvaluationInfo(page, limit, courseId)) {
            onSuccessFun = { postListResp, _ ->
                dataLiveData.setValueProperty {
                    if (page == 1) it.clear()
                    it.addAll(postListResp?.data ?: ArrayList())
                    val isComplete = dataLiveData.value?.size == postListResp?.total
                    loadDataSuccess.invoke(isComplete)
                }
            }
            onFailFun = { error, _ ->
                failedPage = page
                loadDataFail.invoke(error)
            }
        }
    }

    fun loadData() {
        val retryPage = failedPage
        failedPage = 0
        pageLiveData.setValue { if (retryPage > 0) retryPage else (pageLiveData.value ?: 0) + 1 }
    }
}
