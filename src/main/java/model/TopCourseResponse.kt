/*
 * Bundles live, free and online course lists with school, specialty and province data into one
 * immutable response whose fields all default to null.
 */
package model

data class TopCourseResponse(
    val liveCourse: List<TopCourse>? = null,
    val freeCourse: List<TopCourse>? = null,
    val onlineCourse: List<TopCourse>? = null,
    val courseType: Int? = null,
    val coursePrice: Int? = null,
    val schoolList: List<TopSchool>? = null,
    val specialtyList: List<TopSpecialty>? = null,
    val province: TopProvince? = null
)
