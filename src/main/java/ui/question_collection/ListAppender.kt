/*
 * Applies an info response to the collection list: type 1 clears the list first, other types
 * append to it, and a null info adds nothing.
 */
package ui.question_collection

import model.QuestionCollectionDetail
import model.QuestionCollectionInfo

/**
 * 列表追加器
 */
class ListAppender(
    private val parent: InfoResponseHandler,
    private val info: QuestionCollectionInfo?
) : (MutableList<QuestionCollectionDetail>) -> Unit {
    override fun invoke(data: MutableList<QuestionCollectionDetail>) {
        val paper = parent.parent

        // type 为 1 时清空现有数据
        if (paper.type == 1) {
            data.clear()
        }

        val newData = info?.data ?: mutableListOf()
        data.addAll(newData)

        // Uses the live data's current size, not data's size; for example, holding 20 with total
        // 20 gives finish true.
        val finish = paper.viewModel.dataLiveData.value?.size == info?.total
        paper.onLoadComplete(finish)

    }
}
