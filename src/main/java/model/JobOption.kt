/*
 * Groups five nullable lists of selectable code-and-name options, one list per category.
 */
package model

data class JobOption(
    val salaryList: List<JobOptionDetail>? = null,
    val eduList: List<JobOptionDetail>? = null,
    val workExpList: List<JobOptionDetail>? = null,
    val corpScale: List<JobOptionDetail>? = null,
    val corpFinance: List<JobOptionDetail>? = null
)
