/*
 * Dictionary entry with a mutable selection flag that starts false and counts toward equals and
 * hashCode.
 */
package model

data class DisciplineList(
    val dictionaryId: Int? = null,
    val name: String? = null,
    var isSelected: Boolean = false, //是否选中, 默认为false
) {

}
