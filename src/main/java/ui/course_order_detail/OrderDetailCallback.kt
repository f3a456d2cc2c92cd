/*
 * Connects a course order detail request to sucFun, which gets the parsed CourseOrderDetail, and
 * failFun, which gets the error string.
 */
package ui.course_order_detail

import http.api.QueryData
import model.CourseOrderDetail

internal class OrderDetailCallback(private val sucFun:(CourseOrderDetail)->Unit, private val failFun:(String)->Unit) : (QueryData<CourseOrderDetail>) -> Unit  {
    override fun invoke(p1: QueryData<CourseOrderDetail>) {
        p1.apply {
            setOnSuccessFun { data, resp ->
                data?.run {
                    sucFun(this)
                }
            }

            setOnFailFun { error, _ ->
                failFun(error)
            }
        }
    }
}
