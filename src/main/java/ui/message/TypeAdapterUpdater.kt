/*
 * Pushes each emitted message-type list into the activity's type adapter, if that adapter exists.
 */
package ui.message

import model.MessageInfo

class TypeAdapterUpdater(val activity: MessageActivity) : (ArrayList<MessageInfo.TypeInfo>) -> Unit {
    override fun invoke(dataList: ArrayList<MessageInfo.TypeInfo>) {
        activity.typeAdapter?.setNewData(dataList)
    }
}
