package ui.course_detail

import api.ApiService

import model.OnlineCourseDetailResp

import unnamed.MainBaseViewModel

class CourseDetailViewModel : MainBaseViewModel() {

    /**
     * getInfoSuc runs only for a non-null body; failures show a toast instead.
     */
    fun getOnlineCourseInfo(courseId: Int, getInfoSuc: (OnlineCourseDetailResp) -> Unit) {
        // The cast throws if apiStores is not an ApiService.
        val observable = ((apiStores) as ApiService).getOnlineCourseInfo(courseId)
        http(observable, OnlineCourseInfoRequestWrapper(getInfoSuc))
    }

    fun getPolivConfig(initPoliv: (userId: String, roomId: String, appSecret: String, vid: String) -> Unit) {
        val observable = ((apiStores) as ApiService).getOnlinePolyvConfig()
        http(observable, ParamsQueryConfigurer(initPoliv))
    }

    /**
     * Collect, cancel and free pay differ only in endpoint; each reports just success or the error
     * message.
     */
    fun courseCollect(courseId: Int, sucFun: () -> Unit, failFun: (msg: String) -> Unit) {
        val observable = ((apiStores) as ApiService).courseCollect(courseId)
        http(observable, CollectRequestWrapper(sucFun, failFun))
    }

    fun cancelCourseCollect(courseId: Int, sucFun: () -> Unit, failFun: (msg: String) -> Unit) {
        val observable = ((apiStores) as ApiService).cancelCourseCollect(courseId)
        http(observable, CancelCollectRequestWrapper(sucFun, failFun))
    }

    fun coursePayFree(courseId: Int, sucFun: () -> Unit, failFun: (msg: String) -> Unit) {
        val observable = ((apiStores) as ApiService).coursePayFree(courseId)
        http(observable, PayFreeRequestWrapper(sucFun, failFun))
    }
}
