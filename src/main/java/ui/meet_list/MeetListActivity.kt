/*
 * Shows a paged list of meets whose fetches are driven by page changes in the view model.
 * Load-more raises the page and pull-to-refresh resets it to 1. Each page change triggers
 * getMeetList, whose callbacks update the load-more footer and stop the refresh spinner. Data
 * changes redraw the adapter and show an empty view when the list is empty.
 */
package ui.meet_list

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import kotlinx.android.synthetic.main.meet_list_layout.*
import ui.meet_detail.MeetDetailActivity
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast

class MeetListActivity : MainBaseActivity<MeetListViewModel>() {
  private var adapter: MeetListAdapter? = null
  override fun initData() {
    // The adapter is only built when the view model already holds a list; otherwise it stays null
    // and every adapter call below does nothing.
    mViewModel.dataLiveData.value?.let {
      adapter = MeetListAdapter(it)
      rv_list.layoutManager =
        LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
      adapter?.onItemChildClickListener =
          BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (view.id) {
              R.id.rlMeet -> {
                startActivity(Intent(this, MeetDetailActivity::class.java).apply {
                  // Here it is the list, so position picks the tapped meet; a missing id is sent
                  // as 0.
                  putExtra(Constants.Key.MEET_ID, it[position].meetId ?: 0)
                })
              }
              else -> {
              }
            }
          }
      adapter?.bindToRecyclerView(rv_list)
      // Reaching the end bumps the page, which the page observer turns into the next fetch.
      adapter?.setOnLoadMoreListener({ mViewModel.loadData() }, rv_list)
    }
  }

  override fun initViews() {
    refreshLayout.setOnRefreshListener({ mViewModel.refresh() })
  }

  override fun getLayoutID(): Int = R.layout.meet_list_layout
  override fun regObserver() {
    mViewModel.pageLiveData.observe {
      mViewModel.getMeetList(
        ::loadDataSuccess, ::loadDataFail, ::refreshComplete
      )
    }
    mViewModel.dataLiveData.observe {
      adapter?.notifyDataSetChanged()
      if (it.isEmpty()) {
        setEmptyView()
      }
    }
  }

  fun loadDataSuccess(isComplete: Boolean) {
    if (isComplete) {
      // Passes true when the whole list is shorter than one page of 15, e.g. a total of 12 items.
      adapter?.loadMoreEnd((mViewModel.dataLiveData.value?.size ?: 0) < 15)
    } else {
      adapter?.loadMoreComplete()
    }
  }

  fun loadDataFail(errorMsg: String) {
    adapter?.loadMoreFail()
    errorMsg.toast()
  }

  fun refreshComplete() {
    if (refreshLayout.isRefreshing) {
      refreshLayout.finishRefresh()
    }
  }

  fun setEmptyView() {
    inflate(this, R.layout.common_no_data_view, null)?.let {
      val noDataTextView = it.findViewById<TextView>(R.id.tvText)
      val imageView = it.findViewById<ImageView>(R.id.ivImage)
      noDataTextView.text = Constants.CommonStr.COMMON_NO_DATA
      imageView.setImageResource(R.drawable.common_no_data)
      adapter?.setHeaderAndEmpty(true)
      adapter?.emptyView = it
    }
  }

}
