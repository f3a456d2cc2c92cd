/*
 * Configures a course paging request by tagging the QueryData with the view model's
 * CoursePagingTag and attaching success and failure callbacks. Those callbacks receive this
 * object, so they can reach viewModel, page and the caller's own onSuccessFun and onFailFun.
 */
package ui.new_home1_3

import http.api.QueryData
import model.OnLineCourse

class CoursePagingQuery(val viewModel:NewHomeViewModel1_3,
                        val page:Int,
                        val onSuccessFun: (Boolean) -> Unit,
                        val onFailFun: (String) -> Unit): (QueryData<OnLineCourse>) ->Unit{

    override fun invoke(p1: QueryData<OnLineCourse>) {
         p1.apply {
             tag = viewModel.CoursePagingTag
             // Inside apply these names resolve to the QueryData's callbacks, not to this class's
             // constructor properties of the same name.
             onSuccessFun = OnlineCourseSuccessCallback(this@CoursePagingQuery) // 子子lambda
             onFailFun = LoadFailureCallback(this@CoursePagingQuery) // 子子lambda
        }
    }
}
