/*
 * Describes a city by adcode, name and id; isDefault is a nullable Int, not a Boolean.
 */
package model

data class CityInfo(
        val isDefault: Int? = null,
        val adcode: String? = null,
        val name: String? = null,
        val cityId: Int? = null
)
