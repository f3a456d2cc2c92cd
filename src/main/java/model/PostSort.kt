package model

/**
 * isSelected is the only mutable field, so selection changes in place; may be null.
 */
data class PostSort(
    val catid: Int?,
    val cateName: String?,
    var isSelected:Boolean?
)
