/*
 * Describes one job posting: text fields, a numeric id and a validity flag, all nullable with null
 * defaults.
 */
package model

data class EmploymentJobDetail(
    val jobTitle: String? = null,
    val corpName: String? = null,
    val financeName: String? = null,
    val scaleName: String? = null,
    val salary: String? = null,
    val cityName: String? = null,
    val jobEduName: String? = null,
    val h5Url: String? = null,
    val workExperName: String? = null,
    val isInvalid: Int? = null,
    val jobId: Int? = null
)
