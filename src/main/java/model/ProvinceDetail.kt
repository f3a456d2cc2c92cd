/*
 * One city entry, grouped under a pinyin key in ProvinceList.
 */
package model

data class ProvinceDetail(
    val cityId: Int? = null,
    val name: String? = null,
    val adcode: String? = null,
    val pinyin: String? = null,
    val isDefault: Int? = null
)
