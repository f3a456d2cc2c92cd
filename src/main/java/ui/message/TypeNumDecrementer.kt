/*
 * Lowers the count of the first type entry that matches the given type by one.
 */
package ui.message

import model.MessageInfo

class TypeNumDecrementer(val type: Int?) : (ArrayList<MessageInfo.TypeInfo>) -> Unit {
    override fun invoke(list: ArrayList<MessageInfo.TypeInfo>) {
        for (info in list) {
            if (info.type == type) {
                // A null count is treated as 0, so it becomes -1, and a count of 3 becomes 2.
                info.num = (info.num ?: 0) - 1
                break
            }
        }
    }
}
