/*
 * Holds a province's codes and name, all nullable strings defaulting to null.
 */
package model

data class TopProvince(
    val adcode: String? = null,
    val cityId: String? = null,
    val name: String? = null
)
