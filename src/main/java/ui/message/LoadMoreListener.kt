/*
 * When the list adapter asks for more items, it asks the activity's view model to load data.
 */
package ui.message

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(val activity: MessageActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }

}
