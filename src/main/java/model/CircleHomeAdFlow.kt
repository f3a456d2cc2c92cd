/*
 * Carries application id, code id and type strings for one ad entry.
 */
package model

data class CircleHomeAdFlow(
    val applicationId: String? = null,
    val codeId: String? = null,
    val type: String? = null
)
