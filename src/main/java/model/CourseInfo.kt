/*
 * Holds the course and period currently being studied, plus derived display values for progress
 * and course type.
 */
package model

//当前学习course
data class CourseInfo(

    var courseId: Int? = 0,
    var periodId: Int? = 0,
    var courseCover: String? = "",
    var courseName: String? = "",
    var periodNums: String? = "",
    var type: Int?,
    var periodStatus: Int?,
    var periodTime: Long?,
    var progressRate: Float = 0f,
    var periodName: String? = "",
    var endDays: String? = ""
) {
    /**
     * Truncates toward zero, so a progressRate of 99.9 becomes 99.
     */
    val progressRate_2: Int
        get() = progressRate.toInt()

    /**
     * Only type 1 gives 直播; null or any other value gives 视频.
     */
    val courseType: String
        get() = if (type == null || type != 1) {
            "视频"
        } else {
            "直播"
        }
}
