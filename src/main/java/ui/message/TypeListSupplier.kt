package ui.message

import model.MessageInfo

/**
 * 类型列表供应者
 */
internal class TypeListSupplier(private val list: ArrayList<MessageInfo.TypeInfo>) : () -> ArrayList<MessageInfo.TypeInfo> {
    override fun invoke(): ArrayList<MessageInfo.TypeInfo> {
        // Returns the same instance, not a copy.
        return list
    }

}
