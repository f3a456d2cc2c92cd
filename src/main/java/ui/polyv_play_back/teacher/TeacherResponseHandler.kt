/*
 * On a successful teacher response, replaces the contents of the view model's live data with the
 * returned list.
 */
package ui.polyv_play_back.teacher

import http.api.BaseResponse
import model.Teacher

internal class TeacherResponseHandler(private val owner: TeacherQueryConfigurator) {

    internal fun onResponse(list: MutableList<Teacher>?, response: BaseResponse<MutableList<Teacher>>) {
        // Unlike the courseware handler, a null result is applied too and clears the list.
        owner.getViewModel().dataLiveData.setValueProperty(ReplaceTeacherListAction(list)::replaceContents)
    }
}
