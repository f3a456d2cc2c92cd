/*
 * Describes one meeting with all fields nullable, carrying its start time in two string fields,
 * startTime and startTimeFormat.
 */
package model

data class MeetDetail(val meetId: Int? = null,
                      val meetTitle: String? = null,
                      val meetCover: String? = null,
                      val startTime: String? = null,
                      val startTimeFormat: String? = null,
                      val meetDesc: String? = null,
                      val h5Url: String? = null)
