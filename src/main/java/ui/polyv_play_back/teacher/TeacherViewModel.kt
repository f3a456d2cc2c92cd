/*
 * Holds the teacher list as live data, starting from an empty list, and requests a course's
 * teachers, ignoring course id 0.
 */
package ui.polyv_play_back.teacher

import base.BaseLiveData
import model.Teacher
import unnamed.MainBaseViewModel

class TeacherViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<Teacher>>()


    init {
        dataLiveData.setValue(EmptyTeacherListProvider())
    }

    fun getTeachers(courseId: Int) {
        if (courseId == 0) return
        http(apiStores.getTeachers(courseId), TeacherQueryConfigurator(this)::configure)

    }
}
