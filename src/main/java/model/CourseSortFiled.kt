package model

/**
 * Toggling isSelected changes equals and hashCode, which disturbs lookups in hashed sets.
 */
data class CourseSortFiled(
    val id: Int?,
    val name: String?,
    var isSelected: Boolean? = false
) {
    /** The pops read and write the flag under this name too. */
    @get:JvmName("getSelectedFlag") @set:JvmName("setSelectedFlag")
    var selected by this::isSelected
}
