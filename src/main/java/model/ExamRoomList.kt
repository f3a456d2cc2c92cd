/*
 * Wraps a page of ExamRoom entries with paging counts; every field may be null.
 */
package model

data class ExamRoomList(val total: Int? = null, val pages: Int? = null, val pageNum: Int? = null,
                        val data: List<ExamRoom>? = null)
