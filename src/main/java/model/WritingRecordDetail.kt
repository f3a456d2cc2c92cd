/*
 * Holds one writing record's fields, each nullable and null when absent.
 */
package model

data class WritingRecordDetail(
        val recordId: Int? = null,
        val paperId: Int? = null,
        val paperName: String? = null,
        val dateline: Long? = null,
        val isUnusual: Int? = null)
