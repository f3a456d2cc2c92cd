/*
 * Carries the question-bank home page data: answer and error counts, accuracy, a daily paper id,
 * discipline and section lists, and four further counters.
 */
package model

data class QuestionBankHomePageInfo(
    val answerCount: Int? = null,
    val accuracy: Float? = null,
    val errorAnswerCount: Int? = null,
    val dayPaperId: Int? = null,
    val disciplineList: List<DisciplineList>? = null,
    val sectionList: List<SectionList>? = null,
    val meiri: Int? = null,
    val zhangjie: Int? = null,
    val moni: Int? = null,
    val zhenti: Int? = null
)
