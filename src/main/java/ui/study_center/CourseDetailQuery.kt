/*
 * Hooks a course-detail query so success passes id, name, cover and a type label to onCourse, and
 * failure passes its text to onError; null data calls neither.
 */
package ui.study_center

import http.api.QueryData
import model.CourseDetail

class CourseDetailQuery(
        private val onCourse: (Int, String, String, String) -> Unit,
        private val onError: (String) -> Unit
) {
    fun configureCourseQuery(query: QueryData<CourseDetail>) {
        query.onSuccessFun = { data, _ ->
            data?.let {
                // Type 1 gives the first label; any other type, null included, gives the second.
                val courseType = if (it.type == 1) "直播" else "视频"
                onCourse(it.courseId ?: 0, it.courseName ?: "", it.courseCover ?: "", courseType)
            }
        }
        query.onFailFun = { errorMsg, _ ->
            onError(errorMsg)
        }
    }
}
