package model

/**
 * Category tree node; sub children and their entries may be null.
 */
data class CourseSortCategories(
    val categoryId: Int?,
    val categoryName: String?,
    val parentId: Int?,
    val level: Int?,
    val thirdId: String?,
    val sub: List<CourseSortCategories?>?,
    var isSelected: Boolean? = false
) {
    /** The pops read and write the flag under this name too. */
    @get:JvmName("getSelectedFlag") @set:JvmName("setSelectedFlag")
    var selected by this::isSelected
}
