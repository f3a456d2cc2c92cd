/*
 * Creates a fresh, empty mutable list of message types on each call.
 */
package ui.message

import model.MessageInfo

object EmptyTypeListFactory : () -> ArrayList<MessageInfo.TypeInfo> {
    override fun invoke(): ArrayList<MessageInfo.TypeInfo> {
        return ArrayList()
    }

}
