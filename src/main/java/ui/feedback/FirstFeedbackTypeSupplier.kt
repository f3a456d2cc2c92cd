/*
 * Returns the first entry's type on every call, so the list must not be empty.
 */
package ui.feedback

import model.FeedbackType

/**
 * 提供第一个反馈类型
 */
class FirstFeedbackTypeSupplier(private val data: List<FeedbackType>) : () -> Int? {
    override fun invoke(): Int? {
        return data[0].type
    }


}
