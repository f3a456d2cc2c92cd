/*
 * Wires the success and failure handlers of a plan query to update the view model's plan and
 * hidden-plan live data.
 */
package ui.new_study_center

import contants.Constants
import eventbus.EventBusUtil
import http.api.QueryData
import model.Event
import model.StudyCourse

class PlanQueryConfigurer(
    private val viewModel: NewStudyCenterViewModel
) : (QueryData<List<StudyCourse>>) -> Unit {

    override fun invoke(query: QueryData<List<StudyCourse>>) {
        query.apply {
            setOnSuccessFun { data, _ ->
                EventBusUtil.sendEvent(Event(Constants.EventCode.STUDY_PAGE_IS_FINISH_REFRESH))
                // The full list is published first, then the hidden list is cleared, so no stale
                // entries remain before anything is added.
                viewModel.planLiveData.setValueProperty(ReplaceWithListAction(data))
                viewModel.planHideLiveData.setValueProperty(ClearListAction)
                data?.let { datas ->
                    if (datas.size > 2) { //如果不超过2个，就不用展开收起功能
                        // This only runs for more than two plans. For example, three plans fill
                        // the hidden list, but two plans leave it empty.
                        viewModel.planHideLiveData.setValueProperty(AddFirstTwoAction(datas))
                    }
                }
            }
            setOnFailFun(PlanLoadErrorCallback)
        }
    }

}
