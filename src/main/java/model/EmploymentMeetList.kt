/*
 * Holds one meeting entry; all four fields are nullable and default to null.
 */
package model

data class EmploymentMeetList(
    val meetId: Int? = null,
    val meetTitle: String? = null,
    val meetCover: String? = null,
    val startTimeFormat: String? = null
)
