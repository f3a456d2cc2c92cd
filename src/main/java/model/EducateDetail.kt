/*
 * Holds one education entry of a resume, with every field nullable and null by default, and the
 * degree kept both as a number and as a name.
 */
package model

data class EducateDetail(var reduId: Int? = null,
                         var resumeId: Int? = null,
                         var school: String? = null,

                         var degree: Int? = null,
                         var degreeName: String? = null,

                         var startDate: String? = null,
                         var endDate: String? = null,
                         var specialty: String? = null,
                         var descriptions: String? = null)
