/*
 * Marks the study dates that the server reports and republishes the whole shared date list through
 * the view model's date LiveData.
 */
package ui.study_center

import http.api.QueryData
import model.StudyDate
import java.util.ArrayList

class DateQueryHandler(
        private val viewModel: StudyCenterViewModel,
        private val dates: ArrayList<StudyDate>
) {

    fun configureDateQuery(query: QueryData<List<String>>) {
        query.onSuccessFun = { data, _ ->
            dates.forEachIndexed { _, studyDate ->
                data?.forEach { resp ->
                    if (studyDate.date == resp) {
                        // Flags are only set here, never cleared, so a date marked by an earlier
                        // response stays marked; null data marks nothing.
                        studyDate.isShowPoint = true
                    }
                }
            }
            viewModel.dateLiveData.setValueProperty {
                it.clear()
                it.addAll(dates)
            }
        }
    }
}
