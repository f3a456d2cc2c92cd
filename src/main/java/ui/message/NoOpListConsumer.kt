package ui.message

import model.MessageInfo

/**
 * 空操作列表消费者
 */
internal class NoOpListConsumer(private val list: ArrayList<MessageInfo.TypeInfo>) : (ArrayList<MessageInfo.TypeInfo>) -> Unit {
    /**
     * Leaves the passed list as it is.
     */
    override fun invoke(it: ArrayList<MessageInfo.TypeInfo>) {
    }

}
