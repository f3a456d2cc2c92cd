/*
 * Holds an answer by index, plus an optional sub-answer, the student's answer and correctness
 * flags.
 */
package model

data class ChoiceAnswer(
        var index: Int? = null,
        var answer:List<String>?=null,
        var smallIndex: Int? = null,
        var smallAnswer: String? = null,
        var stuAnswerDetail: String? = null,
        var stuIsRight:Int? =null,
        var stuIsRightSmall:Int? =null,
        var fillStuAnswer:List<QuestionItems>? =null
)
