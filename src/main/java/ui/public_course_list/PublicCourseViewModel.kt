/*
 * Holds the public course list and sends the course-list and pull-URL requests through the
 * inherited http helper.
 */
package ui.public_course_list


import base.BaseLiveData

import model.PublicCourse

import unnamed.MainBaseViewModel

class PublicCourseViewModel : MainBaseViewModel() {

    val dataLiveData: BaseLiveData<MutableList<PublicCourse>> = BaseLiveData()
    /**
     * This block runs after dataLiveData is initialized, because initializers run in order. It
     * seeds an empty list and then starts the first fetch.
     */
    init {
        dataLiveData.setValue(EmptyCourseListFactory)
        getListInfo()
    }

    fun getListInfo() {
        http(apiStores
                .getPublicCourseList(), CourseListHttpRequest(this))
    }

    fun getPullUrl(streamName:String, getPullUrlSuc:(String) ->Unit,getPullUrlFail: ()->Unit){
        http(apiStores.getPullUrl(streamName), PullUrlHttpRequest(getPullUrlSuc
            ,getPullUrlFail))
    }
}
