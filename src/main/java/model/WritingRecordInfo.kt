/*
 * Holds one page of writing records and its paging counts; every field may be null.
 */
package model

data class WritingRecordInfo(
        val total: Int? = null,
        val pages: Int? = null,
        val pageNum: Int? = null,
        val data: List<WritingRecordDetail>? = null)
