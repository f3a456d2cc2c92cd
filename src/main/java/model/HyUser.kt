/*
 * Holds user and token fields, every one nullable and defaulting to null, so partially filled
 * instances are valid.
 */
package model

/**
 * Data class equality, hashCode and copy cover all twelve constructor fields.
 */
data class HyUser(
    val uid: String? = null,

    val jti: String? = null,
    val access_token: String? = null,
    val token_type: String? = null,
    val expires_in: String? = null,
    val scope: List<String>? = null,
    val refresh_token: String? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val is_register: String? = null,
    val openid: String? = null,
    val payStatus: Int? = null
)
