/*
 * Shows the delivery records for one status as a list that can be refreshed and can load more. A
 * change of page in the view model sends a request for this fragment's stutus, and the callbacks
 * passed with that request finish the refresh and set the load-more footer. A change of data
 * redraws the list. Swipe refresh and load-more only reset or advance the page, so requests are
 * sent from the page observer.
 */
package ui.delivery_records

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.commen_refresh_list_layout.*

import ui.post_detail.PostDetailActivity

import unnamed.MainBaseFragment

import util.extended.inflate
import util.toast

class RecordsFragment: MainBaseFragment<RecordsViewModel>() {
    /**
     * The status code is set by DeliveryRecordsActivity right after construction and is 0 until
     * then.
     */
    var stutus: Int = 0
    private var adapter: RecordsAdapter? = null

    override fun getLayoutID(): Int {
        return R.layout.commen_refresh_list_layout
    }

    override fun initViews(view : View) {
        refreshLayout.setOnRefreshListener{
            //刷新
            mViewModel.refresh()
        }
    }

    override fun initData() {
        val list = mViewModel.dataLiveData.value
        list?.let {
            // The adapter keeps this list instance, so rows change only when that same list
            // changes. If the value is null, adapter stays null and every adapter?. call below
            // does nothing.
            val adpter = RecordsAdapter(it)
            rv_list.layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            adpter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.rlContent -> {
                        val intent = Intent(context, PostDetailActivity::class.java)
                        intent.putExtra(
                            Constants.Key.JOB_ID,
                            list.get(position).jobId ?: 0
                        )
                        startActivity(intent)
                    }
                }
            }
            adpter.bindToRecyclerView(rv_list)
            adpter.setOnLoadMoreListener({ mViewModel.loadData() }, rv_list)
            this.adapter = adpter
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData) {
            // Each page change fetches that page for this tab's status, using the three callbacks
            // below.
            mViewModel.getListInfo(stutus, ::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            // The empty view appears only when isEmpty reports no rows after a data change.
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // On the last page, this passes true when fewer than 15 rows are loaded in total,
            // which hides the end footer; for example, 8 rows hide it and 30 rows leave it shown.
            adapter?.loadMoreEnd((mViewModel.dataLiveData.value?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    fun refreshComplete() {
        refreshLayout.finishRefresh()
    }

    private fun setEmptyView() {
        context?.inflate(R.layout.common_no_data_view, null)?.let {
            val tvText: TextView = it.findViewById(R.id.tvText)
            val ivImage: ImageView = it.findViewById(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // Keeps any header visible while the empty view is displayed.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(it)
        }
    }
}
