/*
 * Holds an optional avatar string that stays null until assigned.
 */
package model

data class Avatar(
    var avatar: String? = null
)
