/*
 * Marks the entry with the given message id as read within a message list.
 */
package ui.message

import model.MessageInfo

class ReadMarker(val msgId: Int) : (ArrayList<MessageInfo.DataInfo>) -> Unit {
    override fun invoke(dataList: ArrayList<MessageInfo.DataInfo>) {
        for (info in dataList) {
            if (info.msgId == msgId) {
                info.isReaded = true
                // Stops at the first match, so duplicate ids leave any later entries unread.
                break
            }
        }
    }
}
