package ui.message

import model.MessageInfo

/**
 * 获取第一个类型
 */
internal class FirstTypeGetter(private val types: List<MessageInfo.TypeInfo>) : () -> Int? {
    override fun invoke(): Int? {
        // Throws on an empty list; initTypeData calls this only after isNotEmpty.
        return types[0].type
    }
}
