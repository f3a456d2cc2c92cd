/*
 * Holds the courseware list as live data, starting from an empty list, and requests a course's
 * courseware, ignoring course id 0.
 */
package ui.polyv_play_back.courseware

import base.BaseLiveData
import model.Courseware
import unnamed.MainBaseViewModel

class CourseWareViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<Courseware>>()


    init {
        dataLiveData.setValue(EmptyCourseWareListProvider())
    }

    fun getCourseWare(courseId: Int) {
        // 0 is the fragment's default id, meaning no course was set.
        if (courseId == 0) return
        http(apiStores.getCourseWare(courseId), CourseWareQueryConfigurator(this)::configure)
    }
}
