package model

//全体课程
data class PublicCourse(
    var streamName: String? = null,
    var opName: String? = null,
    var courseName: String? = null,
    var liveName: String? = null,
    var snapshot: String? = null,
)
