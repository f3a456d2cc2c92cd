package ui.course_detail.course_evaluation

import api.ApiService
import base.BaseLiveData
import model.CourseEvaluation
import unnamed.MainBaseViewModel

class CourseEvaluationViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CourseEvaluation>>()

    val pageLiveData = BaseLiveData<Int>()

    init {
        dataLiveData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }
    }

    fun getListInfo(courseId:Int, loadDataSuccess: ((Boolean) -> Unit), loadDataFail: ((String) -> Unit)) {
        val page = pageLiveData.value ?: 1
        val limit = 15
        http((apiStores as ApiService).getCourseEvaluationInfo(page, limit, courseId)) {
            onSuccessFun = { postListResp, _ ->
                dataLiveData.setValueProperty {
                    if (page == 1) it.clear()
                    it.addAll(postListResp?.data ?: ArrayList())
                    val isComplete = dataLiveData.value?.size == postListResp?.total
                    loadDataSuccess.invoke(isComplete)
                }
            }
            onFailFun = { error, _ ->
                loadDataFail.invoke(error)
            }
        }
    }

    fun loadData() {
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }
}
