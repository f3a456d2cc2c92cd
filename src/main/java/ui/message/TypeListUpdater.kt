package ui.message

import model.MessageInfo

/**
 * 类型列表刷新回调
 */
internal class TypeListUpdater(private val types: List<MessageInfo.TypeInfo>) :
    (ArrayList<MessageInfo.TypeInfo>) -> Unit {
    override fun invoke(it: ArrayList<MessageInfo.TypeInfo>) {
        // Clears first so the target ends up holding exactly these types.
        it.clear()
        it.addAll(types)
    }

}
