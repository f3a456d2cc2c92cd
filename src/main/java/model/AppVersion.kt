/*
 * All seven fields are mutable, nullable and default to null, so an empty instance is valid.
 */
package model

data class AppVersion(
        var versionId: Int? = null,
        var subject: String? = null,
        var versionValue: Int? = null,
        var updateType: Int? = null,
        var appUrl: String? = null,
        var isHiden: Int? = null,
        var content: String? = null
)
