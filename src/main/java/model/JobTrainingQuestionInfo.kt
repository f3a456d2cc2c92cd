/*
 * Carries answer statistics, per-category counts and a section list, plus derived properties for
 * older names and a percentage string; every constructor field defaults to null.
 */
package model

data class JobTrainingQuestionInfo(
    val answerCount: Int? = null,
    val accuracy: Float? = null,
    val errorAnswerCount: Int? = null,
    val dayPaperId: Int? = null,
    val sectionList: List<SectionList>? = null,
    val title: String? = null,
    val meiri: Int? = null,
    val zhangjie: Int? = null,
    val moni: Int? = null,
    val exam: Int? = null,
    val onlineVideo: Int? = null,
    val onlineCourseware: Int? = null,
    val onlineAnswer: Int? = null,
    val foodCourse: FoodCourse? = null
) {
    /** Older name of answerCount. */
    val questionCount: Int?
        get() = answerCount

    /** Older name of errorAnswerCount. */
    val errorPaper: Int?
        get() = errorAnswerCount

    /**
     * Formats accuracy as a whole-number percentage, so null accuracy gives "0%".
     */
    val accuracyPercent: String?
        get() {
            val rate = (accuracy ?: 0f) * 100
            // Truncates rather than rounds, so accuracy 0.876 becomes about 87.6 and is shown as
            // "87%".
            return "${rate.toInt()}%"
        }

}
