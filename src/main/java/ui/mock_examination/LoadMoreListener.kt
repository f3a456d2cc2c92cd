/*
 * Answers the adapter's load-more request by calling loadData on the activity's view model.
 */
package ui.mock_examination

import com.chad.library.adapter.base.BaseQuickAdapter
import model.PaperDetail

public class LoadMoreListener(
    val list: MutableList<PaperDetail>,
    val activity: MockExaminationActivity
) :
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }
}
