/*
 * A category header with its levels and a mutable selection flag.
 */
package model

data class HomeMoreHeadResponse(
    val id: Int?=null,
    val name:String?=null,
    val levels:List<LevelsData>?=null,
    val isRow: Int? = null,
    var isSelected:Boolean=false
)
