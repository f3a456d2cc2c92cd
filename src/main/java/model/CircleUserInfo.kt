/*
 * Holds an avatar URL and a nickname, both optional and null by default.
 */
package model

data class CircleUserInfo(
        val avatarUrl: String? = null,
        val nickName: String? = null
)
