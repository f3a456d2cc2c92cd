/*
 * Carries a paper's metadata, timing values and mutable question list, and derives a display
 * string for the total score.
 */
package model

data class QuestionInfoResp(
    val paperId: Int? = null,
    val projectType: Int? = null,
    val paperName: String? = null,
    val paperType: Int? = null,
    val modelId: Int? = null,
    val specialtyId: Int? = null,
    val disciplineId: Int? = null,
    val questionCount: Int? = null,
    val quizTime: Long? = null,
    val totalScore: Float? = null,
    var questionList: List<QuestionList>? = null,
    val sign: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val sysTime: Long? = null,
    val amount: String? = null,
    val recordId: String? = null
) {
    /**
     * 总分为整数时不显示小数位，否则显示原始小数
     */
    val totalScoreText: String
        get() {
            // A missing total score is shown as "0".
            val score = totalScore ?: 0f
            val intPart = score.toInt()
            // When the fraction is zero, 5.0 gives "5"; otherwise 5.5 gives "5.5".
            return if (score - intPart == 0f) {
                intPart.toString()
            } else {
                score.toString()
            }
        }
}
