/*
 * Groups resume city entries under one pinyin value; both fields are nullable.
 */
package model

data class ResumeCityList(
    val pinyin: String? = null,
    val list: List<ResumeCityDetail>? = null
)
