/*
 * Holds one comment with optional reply-target fields and nested reply pages, and formats its
 * timestamp.
 */
package model

import util.DateUtil

data class CircleCommentList(
    var avatar: String? = null,
    var articleId: Int? = null,
    var voteId: Int? = null,
    var commentId: Int? = null,
    var commentNum: String? = null,
    var content: String? = null,
    var dateline: Long? = null,
    var gender: Int? = null,
    var isLike: Int? = null,
    var likesNum: String? = null,
    var nickname: String? = null,
    var otherAvatar: String? = null,
    var otherNickname: String? = null,
    var otherUid: String? = null,
    var uid: String? = null,
    var otherGender: Int? = null,
    var articleCommentVoList: CircleCommentListResp? = null,
    var voteCommentVoList: CircleCommentListResp? = null,
) {

    /**
     * Computed on each read and declared in the body, so it is left out of the data class equals,
     * hashCode and copy.
     */
    val commentTime: String get() {
        // Elvis binds tighter than ==, so a null or zero dateline both yield an empty string.
        return if (dateline?:0L == 0L){
            ""
        }else{
            DateUtil.timeToDateHm(dateline?:0)
        }
    }

}
