/*
 * Holds a vote's nullable fields and derives a display end time from endDate.
 */
package model

import util.DateUtil

data class VoteDataList(
    var choiceFlowVoList: MutableList<ChoiceVoList>?=null,
    var commentNum: String?=null,
    var content: String?=null,
    var dateline: Long?=null,
    var endDate: Long?=null,
    val isParticipation: Int?=null,
    val likeNum: String?=null,
    val participation: Int?=null,
    var title: String?=null,
    var type: Int?=null,
    var voteId: Int?=null
){
    val endTime: String get() {
        // A null or zero endDate yields an empty string instead of a formatted date.
        return if (endDate?:0L == 0.toLong()) "" else DateUtil.timeToDateHm( endDate?:0L)
    }
}
