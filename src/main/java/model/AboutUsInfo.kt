/*
 * Mutable holder pairing an AppVersion with website, tel and isNew, all defaulting to null.
 */
package model

data class AboutUsInfo(
        var appVersion: AppVersion? = null,
        var website: String? = null,
        var tel: String? = null,
        var isNew: Int? = null

)
