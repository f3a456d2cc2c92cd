/*
 * Pairs a maximum resume count with a list of resume summaries, both nullable.
 */
package model

data class ResumeListResp(
    val maxResumeNum: Int? = null,
    val list: List<ResumeListInfo>? = null
)
