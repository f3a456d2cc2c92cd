/*
 * Keeps a single selected type. On a click it clears every isSelected flag, hands typeLiveData a
 * SelectedTypeSupplier for the clicked position, marks that item and redraws the whole list. types
 * is the same list the type adapter was built from.
 */
package ui.feedback

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import model.FeedbackType

class FeedbackTypeClickListener(
    callback: FeedbackTypeListCallback,
    types: List<FeedbackType>,
    adapter: FeedbackTypeAdapter
) : BaseQuickAdapter.OnItemClickListener {
    private val activityCallback: FeedbackTypeListCallback
    internal val types: List<FeedbackType>
    private val adapter: FeedbackTypeAdapter

    init {
        this.activityCallback = callback
        this.types = types
        this.adapter = adapter
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        types.forEach { it.isSelected = false }
        activityCallback.activity.feedBackViewModel.typeLiveData.setValue(SelectedTypeSupplier(this, position))
        types[position].isSelected = true
        adapter.notifyDataSetChanged()
    }
}
