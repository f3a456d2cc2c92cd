/*
 * Carries one optional Long, nextTime, which defaults to null.
 */
package model

data class RefreshResume(
        val nextTime: Long? = null
)
