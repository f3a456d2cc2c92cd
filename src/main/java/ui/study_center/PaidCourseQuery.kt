/*
 * Applies one page of paid courses to the view model's course list and tells onComplete whether
 * every course has now been loaded.
 */
package ui.study_center

import http.api.QueryData
import model.StudyPaidCourse

class PaidCourseQuery(
        private val viewModel: StudyCenterViewModel,
        private val pageNum: Int,
        private val onComplete: (Boolean) -> Unit,
        private val onError: (String) -> Unit
) {
    fun configurePaidQuery(query: QueryData<StudyPaidCourse>) {
        query.onSuccessFun = { data, _ ->
            viewModel.courseLiveData.setValueProperty {
                // Page 1 starts a fresh list; later pages append to what earlier pages loaded.
                if (pageNum == 1) {
                    it.clear()
                }
                it.addAll(data?.data ?: arrayListOf())
                // Done when the loaded count equals the server total: 20 loaded against total 20
                // gives true, and 20 against 45 gives false.
                onComplete(viewModel.courseLiveData.value?.size == data?.total)
            }
        }
        query.onFailFun = { errorMsg, _ ->
            onError(errorMsg)
        }
    }
}
