/*
 * Data holder for one attachment's id, name and URL, plus a mutable flag that defaults to true.
 */
package model

data class Courseware(
    val enclosureId: Int? = null,
    val enclosureName: String? = null,
    val enclosureUrl: String? = null,
    var isShowLine: Boolean? = true
)
