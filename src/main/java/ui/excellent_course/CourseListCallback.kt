/*
 * Configures a course-list query by registering CourseResponseHandler and CourseErrorHandler, both
 * given this object so they can reach viewModel.
 */
package ui.excellent_course

import http.api.QueryData
import model.ExcellentCourse

class CourseListCallback(viewModel: ExcellentCourseViewModel):(QueryData<List<ExcellentCourse>>)->Unit{
    internal val viewModel: ExcellentCourseViewModel
    init {
        this.viewModel = viewModel
    }
    override fun invoke(query:QueryData<List<ExcellentCourse>>){query.setOnSuccessFun(CourseResponseHandler(this))
        query.setOnFailFun(CourseErrorHandler(this))
    }
}
