/*
 * Holds one course order: trade numbers, buyer, course details, amounts, payment type and status,
 * formatted times, timeout and video type, all nullable so absent values stay null.
 */
package model

data class CourseOrderDetail(
    val outTradeNo: String?,
    val thirdNo: String?,
    val uid: String?,
    val phone: String?,
    val nickname: String?,
    val courseId: Int?,
    val courseName: String?,
    val courseCover: String?,
    val courseIntro: String?,
    val coursePeriodNums: Int?,
    val totalAmount: String?,
    val cashAmount: Float?,
    val payType: String?,
    val payTypeName: String?,
    val appType: String?,
    val remark: String?,
    val isComment: Int?,
    val addTimeFormat: String?,
    val payTimeFormat: String?,
    val payStatus: Int?,
    val timeout: Long?,
    val courseVideoType: Int?
)
