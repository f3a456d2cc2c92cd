/*
 * One page of meetings with total and page counters, all fields nullable.
 */
package model

data class MeetResp(val total: Int? = null,
                    val pages: Int? = null,
                    val pageNum: Int? = null,
                    val data: List<MeetDetail>? = null)
