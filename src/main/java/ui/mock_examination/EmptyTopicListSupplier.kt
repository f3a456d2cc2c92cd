/*
 * Each call returns a new, empty mutable ArrayList of TopicListDetail items.
 */
package ui.mock_examination

import model.TopicListDetail

class EmptyTopicListSupplier : () -> MutableList<TopicListDetail> {
    override fun invoke(): MutableList<TopicListDetail> {
        return ArrayList()
    }
}
