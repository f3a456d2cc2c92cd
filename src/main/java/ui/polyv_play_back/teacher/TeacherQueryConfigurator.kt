/*
 * Wires the teacher query so that a success goes to a TeacherResponseHandler, which reaches the
 * view model back through getViewModel.
 */
package ui.polyv_play_back.teacher

import http.api.QueryData
import model.Teacher

internal class TeacherQueryConfigurator(private val viewModel: TeacherViewModel) {

    internal fun configure(queryData: QueryData<MutableList<Teacher>>) {
        queryData.setOnSuccessFun(TeacherResponseHandler(this)::onResponse)

    }

    fun getViewModel(): TeacherViewModel {
        return viewModel
    }


}
