/*
 * On a successful courseware response, hides the separator of the first entry and copies the list
 * into the view model's live data.
 */
package ui.polyv_play_back.courseware

import http.api.BaseResponse
import model.Courseware

internal class CourseWareResponseHandler(private val owner: CourseWareQueryConfigurator) {

    internal fun onResponse(list: MutableList<Courseware>?, response: BaseResponse<MutableList<Courseware>>) {
        // A null or empty result is ignored, so the live data keeps its previous list.
        if (list != null && !list.isEmpty()) {
            list[0].isShowLine = false;
            owner.getViewModel().dataLiveData.setValueProperty(ReplaceCourseWareListAction(list)::replaceContents)
        }
    }
}
