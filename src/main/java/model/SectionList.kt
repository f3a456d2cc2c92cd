/*
 * Holds a paper's id and name with its answered and total question counts.
 */
package model

data class SectionList(
    val paperId: Int? = null,
    val paperName: String? = null,//试卷名称
    val answeredCount: Int? = null,//已答题数量
    val questionCount: Int? = null //试卷总数
)
