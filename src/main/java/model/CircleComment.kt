/*
 * Holds one comment with mutable nullable fields, where childReplay nests further CircleComment
 * objects, so replies can form a tree of any depth.
 */
package model

data class CircleComment(
    var commentId:Int ? = null,
    var headImage:String ? = null,
    var name:String ? = null,
    var date:String ? = null,
    var likeNum:Int ? = null,
    var isLike:Int ? = null,
    var commentContent:String ? = null,
    var replayName:String ? = null,
    var gender:Int ? = null,
    var city:String ? = null,
    var level:String ? = null,
    var childReplay: List<CircleComment> ? = null
) {
}
