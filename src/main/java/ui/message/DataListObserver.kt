/*
 * Hands each new message list to the activity's adapter, showing the empty view when the list has
 * no items.
 */
package ui.message

import model.MessageInfo

class DataListObserver(val activity: MessageActivity) : (ArrayList<MessageInfo.DataInfo>) -> Unit {
    override fun invoke(dataList: ArrayList<MessageInfo.DataInfo>) {
        activity.adapter?.setNewData(dataList)
        if (dataList.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
