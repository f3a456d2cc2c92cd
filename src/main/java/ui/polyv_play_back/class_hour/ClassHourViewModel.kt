/*
 * Requests a course's lesson list and a video's playback info through the API service, handing
 * each call to a configurator together with the caller's success and failure callbacks.
 */
package ui.polyv_play_back.class_hour

import api.ApiService

import base.BaseLiveData

import model.CourseHour
import model.PlayBackInfo

import unnamed.MainBaseViewModel

class ClassHourViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<CourseHour>>().apply {
        setValue(EmptyListFactory)
    }

    fun getClassHour(courseId: Int, getInfoSuc: (List<CourseHour>?) -> Unit, getInfoFail: (String) -> Unit) {
        // A course id of 0 sends no request, so neither callback runs.
        if (courseId != 0) {
            http(getApiStores<ApiService>().getClassHour(courseId),
                    HourQueryConfigurator(this, getInfoSuc, getInfoFail))
        }
    }

    fun getVideoInfo(videoId: Int, getInfoSuc: (PlayBackInfo?) -> Unit, getInfoFail: (String) -> Unit) {
        http(getApiStores<ApiService>().getVideoInfo(videoId), PlayBackQueryConfigurator(getInfoSuc, getInfoFail))
    }

}
