/*
 * Holds the row list shared by the fragment and the adapter, seeded with an empty list through
 * EmptyListFactory.
 */
package ui.course_detail.course_introduce

import base.BaseLiveData
import model.CourseIntroduceListInfo
import unnamed.MainBaseViewModel

class CourseIntroduceViewModel : MainBaseViewModel() {

    val dataLiveData = BaseLiveData<MutableList<CourseIntroduceListInfo>>()
    init {
        dataLiveData.setValue(EmptyListFactory)
    }
}
