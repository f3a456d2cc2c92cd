/*
 * A named level with an id, whose selection flag is mutable and defaults to false rather than
 * null.
 */
package model

data class LevelsData(
    val id: Int? = null,
    val name: String? = null,
    var isSelected: Boolean = false
)
