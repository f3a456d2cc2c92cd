/*
 * Sets only a success handler on the public course query, which flags in the view model that
 * public courses exist.
 */
package ui.new_study_center

import http.api.QueryData
import model.PublicCourse

class PublicCourseQueryConfigurer(
    private val viewModel: NewStudyCenterViewModel
) : (QueryData<List<PublicCourse>>) -> Unit {

    override fun invoke(query: QueryData<List<PublicCourse>>) {
        query.apply {
            setOnSuccessFun { data, _ ->
                if (data.isNullOrEmpty()) {
                    return@setOnSuccessFun
                }
                viewModel.isHasPublicCourseLiveData.setValue(PublicCourseFoundFlag)
            }
        }
    }
}
