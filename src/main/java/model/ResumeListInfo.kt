/*
 * Summary of one resume for a list; every field is nullable and defaults to null.
 */
package model

data class ResumeListInfo(
    val resumeId: Int? = null,
    val jobCateName: String? = null,
    val auditStatusName: String? = null,
    val workCityName: String? = null,
    val auditStatus: Int? = null,
    val salary: String? = null

)
