/*
 * Supplies a new empty mutable list of collection details on each call.
 */
package ui.question_collection

import model.QuestionCollectionDetail

/**
 * 空数据提供者
 */
class EmptyListProvider() : () -> MutableList<QuestionCollectionDetail> {
    override fun invoke(): MutableList<QuestionCollectionDetail> {
        return mutableListOf()
    }
}
