/*
 * Read-only profile fields, all nullable; flags such as isPay are Int, not Boolean.
 */
package model

data class MyIndexInfo(
    val gender: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val helpUrl: String? = null,
    val isPay: Int? = null,
    val isEmployee: Int? = null,
    val isCardnumber: Int? = null
)
