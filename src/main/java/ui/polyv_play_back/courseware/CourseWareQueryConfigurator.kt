/*
 * Wires the courseware query so that a success goes to a CourseWareResponseHandler, which reaches
 * the view model back through getViewModel.
 */
package ui.polyv_play_back.courseware

import http.api.QueryData
import model.Courseware

internal class CourseWareQueryConfigurator(private val viewModel: CourseWareViewModel) {

    internal fun configure(queryData: QueryData<MutableList<Courseware>>) {
        queryData.setOnSuccessFun(CourseWareResponseHandler(this)::onResponse)

    }

    fun getViewModel(): CourseWareViewModel {
        return viewModel
    }


}
