/*
 * Handles the adapter's load-more request by calling loadData on the activity's view model, which
 * advances the page number.
 */
package ui.question_collection

import com.chad.library.adapter.base.BaseQuickAdapter

import model.QuestionCollectionDetail

class CollectionLoadMoreListener(
    private val items: MutableList<QuestionCollectionDetail>,
    private val activity: QuestionCollectionActivity
) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.apply { mViewModel.loadData() }
    }
}
