/*
 * Groups a status with meeting, company and job lists; full-time and internship jobs share the
 * EmploymentJobDetail type.
 */
package model

data class EmploymentIndexResp(
    val status: Int? = null,
    val meetList: List<EmploymentMeetList>? = null,
    val corpList: List<EmploymentCompanyList>? = null,
    val fulltime: List<EmploymentJobDetail>? = null,
    val internship: List<EmploymentJobDetail>? = null,
    val city: CityInfo? = null
)
