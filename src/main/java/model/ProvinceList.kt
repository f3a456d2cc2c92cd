/*
 * Groups ProvinceDetail entries under one pinyin key; both fields may be null.
 */
package model

data class ProvinceList(
    val pinyin: String? = null,
    val list: List<ProvinceDetail>? = null
)
