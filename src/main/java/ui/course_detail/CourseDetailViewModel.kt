/*
 * Each method gets an observable for one course endpoint from apiStores and hands it to http,
 * together with a wrapper that sets that request's success and failure callbacks. The collect,
 * cancel-collect and pay-free actions report bare success or a failure message.
 */
package ui.course_detail


import model.OnlineCourseDetailResp

import unnamed.MainBaseViewModel

class CourseDetailViewModel : MainBaseViewModel() {

    /**
     * getInfoSuc runs only with a non-null detail. Failures are shown through ToastErrorHandler
     * and never reach the caller.
     */
    fun getOnlineCourseInfo(courseId: Int, getInfoSuc: (OnlineCourseDetailResp) -> Unit) {
        val observable = apiStores.getOnlineCourseInfo(courseId)
        http(observable, OnlineCourseInfoRequestWrapper(getInfoSuc))
    }

    fun getPolivConfig(initPoliv: (userId: String, roomId: String, appSecret: String, vid: String) -> Unit) {
        val observable = apiStores.getOnlinePolyvConfig()
        // The callback is given to ParamsQueryConfigurer, which sets up how this config request is
        // handled.
        http(observable, ParamsQueryConfigurer(initPoliv))
    }

    fun courseCollect(courseId: Int, sucFun: () -> Unit, failFun: (msg: String) -> Unit) {
        val observable = apiStores.courseCollect(courseId)
        // The cancel and pay-free methods below follow this same shape, each with its own wrapper
        // and handlers.
        http(observable, CollectRequestWrapper(sucFun, failFun))
    }

    fun cancelCourseCollect(courseId: Int, sucFun: () -> Unit, failFun: (msg: String) -> Unit) {
        val observable = apiStores.cancelCourseCollect(courseId)
        http(observable, CancelCollectRequestWrapper(sucFun, failFun))
    }

    fun coursePayFree(courseId: Int, sucFun: () -> Unit, failFun: (msg: String) -> Unit) {
        val observable = apiStores.coursePayFree(courseId)
        http(observable, PayFreeRequestWrapper(sucFun, failFun))
    }
}
