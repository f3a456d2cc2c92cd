/*
 * Id and name pair with a mutable selection flag, false by default.
 */
package model

data class ModelAndLevelDatail (
        val id:Int?=null,
        val name:String?=null,
        var isSelected:Boolean?=false
)
