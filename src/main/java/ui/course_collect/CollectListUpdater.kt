/*
 * Refills the collected-course list from one page's response and reports whether every item has
 * been loaded.
 */
package ui.course_collect

import model.CourseCollectItem
import model.CourseCollectResp

class CollectListUpdater(
    private val handler: CollectListResponseHandler,
    private val resp: CourseCollectResp?
) : (MutableList<CourseCollectItem>) -> Unit {

    override fun invoke(list: MutableList<CourseCollectItem>) {
        updateList(list)
    }

    private fun updateList(list: MutableList<CourseCollectItem>) {
        // Page 1 clears the old items before appending, and any later page appends. A null resp or
        // null data appends nothing.
        if (handler.parent.page == 1) list.clear()
        list.addAll(resp?.data ?: ArrayList())

        // all items are loaded once the list holds as many as the server reports
        val finish = handler.parent.viewModel.contentLivaData.value?.size ==
                resp?.total
        // For example, 20 items held against a total of 20 gives true. If resp is null, the result
        // is true only when the LiveData value is also null. onComplete always runs before
        // onFinish.
        handler.parent.onComplete(finish)
        handler.parent.onFinish()
    }
}
