/*
 * Pairs a term name with its CourseInfo list; both nullable, no defaults.
 */
package model

data class RegisteredMajorInfo (
    var termName: String?,
    var courses: List<CourseInfo>?

)
