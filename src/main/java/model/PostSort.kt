package model

/**
 * isSelected is the only mutable field, so selection changes in place; may be null.
 */
data class PostSort(
    val catid: Int?,
    val cateName: String?,
    var isSelected:Boolean?
) {
    /** Same flag as isSelected, under the name the sort pop uses. */
    var isSort: Boolean?
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
