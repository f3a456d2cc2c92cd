package model

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
data class CourseCommentResp(
    val outTradeNo: String, // 将要对此课程评价的订单号
    val score: Int, // 将要对此课程的评分
    val content: String // 评论内容
)
