/*
 * When the adapter asks for more rows, it advances the view model's page; items is stored but not
 * read here.
 */
package ui.employment_collect.job

import com.chad.library.adapter.base.BaseQuickAdapter
import model.CollectJobListInfo

internal class LoadMoreListener(val items: MutableList<CollectJobListInfo>, val fragment: JobFragment): BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.jobViewModel.loadData()
    }
}
