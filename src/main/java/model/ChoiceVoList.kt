/*
 * Holds one choice's id, name, count and selection state.
 */
package model

data class ChoiceVoList(
    var choiceId: String? = null,
    var selectNum: String? = null,
    var choiceName: String? = null,
    var isSelect: Int? = null,
    var select: Long? = null
)
