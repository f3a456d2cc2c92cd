/*
 * Wires the success, failure and no-network callbacks of a course-list query: courses reach the
 * view model, and onDone runs once a non-null result or an error arrives.
 */
package ui.native_home

import http.api.QueryData

import model.CourseList

import util.toast

internal class CourseQueryConfigurer(
    private val viewModel: NativeHomeViewModel,
    private val onDone: () -> Unit,
    private val onEmpty: () -> Unit,
) : ((QueryData<List<CourseList>>) -> Unit) {
    override fun invoke(queryData: QueryData<List<CourseList>>) {
        queryData.setOnSuccessFun { result, _ ->
            if (result != null) {
                // An empty list keeps the current course info but still counts as done; a null
                // result calls nothing, not even onDone.
                if (result.isNotEmpty()) {
                    viewModel.setCourseInfo(result)
                }
                onDone()
            }
        }
        queryData.setOnFailFun { error, _ ->
            onDone()
            toast(error)
        }
        // Only show the no-network view when there is no content to display
        queryData.setOnLoadNoNetViewFun {
            if (viewModel.contentLivaData.value.isNullOrEmpty()) {
                onEmpty()
            }
        }
    }
}
