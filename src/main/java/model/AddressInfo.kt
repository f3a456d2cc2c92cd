/*
 * Holds latitude, longitude, region and regionCode as nullable strings, each defaulting to null.
 */
package model

data class AddressInfo(var latitude: String? = null,
                       var longitude: String? = null,
                       var region: String? = null,
                       var regionCode: String? = null
)
