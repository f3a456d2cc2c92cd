/*
 * Holds the class-hour list in dataLiveData, which starts empty, and sends the fragment's two HTTP
 * queries. Each builder attaches the caller's success and fail callbacks to its query.
 */
package ui.course_detail.class_content

import base.BaseLiveData
import model.CourseHour
import model.PlayBackInfo
import unnamed.MainBaseViewModel

class ClassContentViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CourseHour>>()

    init {
        dataLiveData.setValue(EmptyCourseHourSupplier)
    }

    fun getClassHour(courseId: Int, getInfoSuc: (MutableList<CourseHour>?) -> Unit, getInfoFail: (String) -> Unit) {
        // A course id of 0 sends no request and calls neither callback, so the list stays empty.
        if (courseId != 0) {
            http(apiStores.getOnlineClassHour(courseId), HourQueryBuilder(this, getInfoSuc, getInfoFail))
        }
    }

    fun getVideoInfo(videoId: Int, periodId: Int, getInfoSuc: (PlayBackInfo?) -> Unit, getInfoFail: (String) -> Unit) {
        http(apiStores.getOnlineVideoInfo(videoId, periodId), PlaybackQueryBuilder(getInfoSuc, getInfoFail))
    }
}
