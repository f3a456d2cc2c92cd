/*
 * Wires a course-hour query's callbacks: on success it passes the list on and replaces the view
 * model's stored hours, and on failure it forwards the error text.
 */
package ui.polyv_play_back.class_hour

import http.api.QueryData
import model.CourseHour

/**
 * 配置课时列表查询
 */
internal class HourQueryConfigurator(
    private val viewModel: ClassHourViewModel,
    private val onSuccess: (List<CourseHour>?) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<List<CourseHour>>) -> Unit {
    override fun invoke(queryData: QueryData<List<CourseHour>>) {
        queryData.setOnSuccessFun { hourList, _ ->
            onSuccess(hourList)
            // The success callback runs before the stored list is replaced. A null result leaves
            // the stored list empty.
            viewModel.dataLiveData.setValueProperty {
                it.clear()
                it.addAll(hourList ?: ArrayList())
            }
        }
        queryData.setOnFailFun { error, _ ->
            onFail(error)
        }
    }
}
