/*
 * Mutable project entry tied to a resume; every field defaults to null, so partial construction
 * works.
 */
package model

data class ProjectDetail(
    var projectId: Int? = null,
    var resumeId: Int? = null,
    var projectName: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var role: String? = null,
    var descriptions: String? = null
)
