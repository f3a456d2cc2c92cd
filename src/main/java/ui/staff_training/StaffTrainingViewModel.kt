/*
 * Holds the current page and the course list as LiveData. init seeds both. loadData and refresh
 * push different page-provider objects into pageLiveData. getData requests 15 courses for the
 * current page and hands the callbacks to OnLineCourseRequestConfigurer. getCourseInfo wraps the
 * detail request and its success and failure callbacks in CourseDetailRequestConfigurer.
 */
package ui.staff_training

import api.ApiService
import base.BaseLiveData
import model.TopCourse
import unnamed.MainBaseViewModel

class StaffTrainingViewModel : MainBaseViewModel() {

    val pageLiveData: BaseLiveData<Int> = BaseLiveData()
    val dataLiveData: BaseLiveData<MutableList<TopCourse>> = BaseLiveData()


    init {
        dataLiveData.setValue(NewTopCourseListFactory)
        pageLiveData.setValue(FirstPageProvider)
    }

    fun loadData() {
        pageLiveData.setValue(NextPageProvider(this))
    }

    /**强制刷新数据*/
    fun refresh(){
        pageLiveData.setValue(DefaultPageProvider)
    }

    fun getData(
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // A null page falls back to 1. The 15 here is the page size that the activity compares
        // against in loadDataSuccess.
        val page = pageLiveData.value ?: 1
        http(apiStores.getTrainCourse(page,15,""),OnLineCourseRequestConfigurer(
            this,page,loadDataSuccess,refreshComplete,loadDataFail
        ))
    }

    fun getCourseInfo(courseId:Int,getInfoSuc:(courseId:Int,courseName:String,courseCover:String,courseUrl:String)->Unit,
                      getLiveInfoFail:(String)->Unit){
        http(apiStores.getCourseInfo(courseId),
            CourseDetailRequestConfigurer(getInfoSuc,getLiveInfoFail))
    }

}
