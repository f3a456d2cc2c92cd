/*
 * Carries one page of interview entries with paging counts, each possibly null.
 */
package model

data class InterviewResp(
    val total: Int? = null,
    val pages: Int? = null,
    val pageNum: Int? = null,
    val data: List<InterviewDetail>? = null,
)
