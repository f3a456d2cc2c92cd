/*
 * Holds one school's identifiers, names, images and level-name list; every property is nullable
 * and defaults to null.
 */
package model

data class TopSchool(val nschoolId: Int? = null,
                     val name: String? = null,
                     val nameEn: String? = null,
                     val schoolLogo: String? = null,
                     val firstCover: String? = null,
                     val levelNameList: List<String>? = null
)
