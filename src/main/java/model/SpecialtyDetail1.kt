/*
 * Immutable specialty record that SpecialtyListInfo holds in its data list; every property is
 * nullable and defaults to null.
 */
package model

data class SpecialtyDetail1(
        val specialtyCover: String? = null,
        val introShort: String? = null,
        val name: String? = null,
        val h5Url: String? = null,
        val levelName: String? = null,
        val levelNameList: List<String>? = null
)
