/*
 * Immutable record of three nullable fields, each defaulting to null when omitted.
 */
package model

data class CircleCategory(
    val categoryId:Int ? = null,
    val categoryName:String ? = null,
    val heat:Int ? = null
) {
}
