/*
 * Creates a fresh, empty mutable list of message entries on each call.
 */
package ui.message

import model.MessageInfo

object EmptyDataListFactory : () -> ArrayList<MessageInfo.DataInfo> {
    override fun invoke(): ArrayList<MessageInfo.DataInfo> {
        return ArrayList()
    }

}
