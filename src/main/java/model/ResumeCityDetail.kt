/*
 * City record: id, name, adcode and pinyin, all optional, defaulting null.
 */
package model

data class ResumeCityDetail(
    val cityId: Int? = null,
    val name: String? = null,
    val adcode: String? = null,
    val pinyin: String? = null
)
