/*
 * Holds a response envelope with a status code, a message and an optional IMGroup payload.
 */
package ui.qiniu_live.qndroidimsdk

class HttpDate {
    var code = 0

    var msg = ""

    var data: IMGroup? = null
}
