/*
 * Holds one paper's details in nullable fields; only isUnusual can be reassigned after
 * construction.
 */
package model

data class PaperDetail(
    val paperId: Int? = null,
    val paperName: String? = null,
    val quizTime: Int? = null,
    val totalScore: Int? = null,
    val paperType: Int? = null,
    val typeName: String? = null,
    val questionCount: String? = null,
    var isUnusual: Int? = null
)
