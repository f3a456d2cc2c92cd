/*
 * Routes a course comment submission result: success calls sucFun and ignores the HandleInResult,
 * while failure toasts the error and forwards it to failFun.
 */
package ui.course_order_evaluate

import http.api.QueryData
import model.HandleInResult
import util.toast

internal class CourseCommentCallback(private val sucFun:()->Unit, private val failFun:(String)->Unit) :(QueryData<HandleInResult>) -> Unit  {

    override fun invoke(p1: QueryData<HandleInResult>) {
        p1.apply {
            setOnSuccessFun { _, resp ->
                sucFun()
            }

            setOnFailFun { error, _ ->
                toast(error)
                failFun(error)
            }
        }
    }
}
