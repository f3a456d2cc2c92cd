/*
 * Immutable specialty record; every property is nullable and defaults to null, so callers may
 * supply any subset.
 */
package model

data class SpecialtyDetail(
        val sid: Int? = null,
        val name: String? = null,
        val specialtyCover: String? = null,
        val levelName: String? = null,
        val schoolName: String? = null,
        val h5Url: String? = null
)
