/*
 * Login token response where every field is nullable, expires_in stays a string, and scope is a
 * list.
 */
package model

data class LoginResp(
        val uid: String? = null,
        val jti: String? = null,
        val access_token: String? = null,
        val token_type: String? = null,
        val expires_in: String? = null,
        val scope: List<String>? = null,
        val refresh_token: String? = null
)
