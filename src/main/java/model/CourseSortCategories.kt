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
)
