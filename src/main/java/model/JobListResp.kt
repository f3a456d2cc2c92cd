/*
 * One page of job results: total and pages counts, plus a nullable JobDetail list.
 */
package model

data class JobListResp(
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<JobDetail>? = null
)
