/*
 * Holds course details plus an optional nested Course block; every field defaults to null, so any
 * subset can be given.
 */
package model

data class CourseDetail(
    val courseId: Int? = null,
    val courseName: String? = null,
    val courseCover: String? = null,
    val categoryId: Int? = null,
    val type: Int? = null,
    val channelId: String? = null,
    val channelPassword: String? = null,
    val course: Course? = null
) {
    /**
     * The course block of the study-plan showCourse answer.
     */
    data class Course(
        val id: Int? = null,
        val name: String? = null,
        val coverImage: String? = null,
        val type: String? = null
    )
}
