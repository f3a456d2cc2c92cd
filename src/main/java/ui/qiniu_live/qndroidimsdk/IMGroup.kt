/*
 * Holds a group's string id and the numeric IM group id that incoming messages are matched
 * against.
 */
package ui.qiniu_live.qndroidimsdk

class IMGroup {
    var group_id: String? = null

    var im_group_id = 0L
}
