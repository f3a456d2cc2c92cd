/*
 * Immutable record whose four nullable fields all default to null, allowing partial construction.
 */
package model

data class ChosenLive(
    val title:String ? = null,
    val peopleNum:Int ? = null,
    val liveUrl:String ? = null,
    val picUrl:String ? = null
) {
}
