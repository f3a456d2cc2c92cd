/*
 * Holds request parameter strings defaulting to empty; uid is fixed at construction, the rest
 * mutable.
 */
package model

data class HtmlRequestParam(
    var Authorization: String = "",
    var appType: String = "",
    var version: String = "",
    val uid: String = ""
)
