/*
 * Holds specialty fields as mutable var properties, so values can change after construction; each
 * defaults to null.
 */
package model

data class TopSpecialty(
    var nspecialtyId: Int? = null,
    var name: String? = null,
    var introShort: String? = null,
    var index: Int? = null,
    var specialtyCover: String? = null,
    var h5Url: String? = null
)
