/*
 * Holds optional write and read tokens, a secret key and a user id.
 */
package model

data class VideoConfig(
    val writetoken: String? = null,
    val secretkey: String? = null,
    val readtoken: String? = null,
    val userId: String? = null
)
