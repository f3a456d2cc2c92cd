/*
 * Supplies a new, empty, mutable list of topics on each call.
 */
package ui.mock_examination

import model.TopicListDetail

object EmptyTopicListProvider : () -> MutableList<TopicListDetail> {
    override fun invoke(): MutableList<TopicListDetail> {
        return arrayListOf()
    }
}
