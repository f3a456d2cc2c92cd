/*
 * Handles the study-plan query: both outcomes post a finish-refresh event, success fills the plan
 * list and a hidden subset, and failure shows a toast.
 */
package ui.study_center

import contants.Constants
import eventbus.EventBusUtil
import http.api.QueryData
import model.Event
import model.StudyCourse
import util.toast

class StudyCourseQuery(
        private val viewModel: StudyCenterViewModel
) {
    fun configureStudyCoursesQuery(query: QueryData<List<StudyCourse>>) {
        query.onSuccessFun = { data, _ ->
            EventBusUtil.sendEvent(Event(Constants.EventCode.STUDY_PAGE_IS_FINISH_REFRESH))
            viewModel.planLiveData.setValueProperty {
                it.clear()
                it.addAll(data ?: arrayListOf())
            }
            viewModel.planHideLiveData.setValueProperty {
                // The hidden list is cleared first, so a short or null response leaves it empty
                // rather than stale.
                it.clear()
            }
            if (data != null && data.size > 2) {
                viewModel.planHideLiveData.setValueProperty {
                    it.add(data[0])
                    it.add(data[1])
                }
            }
        }
        query.onFailFun = { errorMsg, _ ->
            toast(errorMsg)
            EventBusUtil.sendEvent(Event(Constants.EventCode.STUDY_PAGE_IS_FINISH_REFRESH))
        }
    }
}
