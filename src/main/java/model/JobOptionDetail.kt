/*
 * A selectable option whose selection flag is mutable and nullable, unlike its code and name.
 */
package model

data class JobOptionDetail(
    val code: Int? = null,
    val name: String? = null,
    var isSelected: Boolean? = null
)
