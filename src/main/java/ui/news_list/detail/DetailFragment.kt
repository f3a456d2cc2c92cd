/*
 * Shows a paged, pull-to-refresh news list for catid, backed by DetailViewModel. Pull-to-refresh
 * and load-more only change the view model's page, and the pageLiveData observer turns each page
 * change into a searchNews call. That call reports back through loadDataSuccess, loadDataFail and
 * refreshComplete, which settle the adapter's load-more footer and the refresh spinner.
 */
package ui.news_list.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import ui.web.openWeb
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class DetailFragment : MainBaseFragment<DetailViewModel>() {
    private var adapter: DetailAdapter? = null
    var catid: Int = 0

    override fun getLayoutID(): Int {
        return R.layout.refresh_list_layout
    }

    override fun initViews(view: View) {
        this.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                mViewModel.refresh()
            }
    }

    override fun initData() {
        // The adapter wraps the list instance held in contentLivaData at this moment, and the
        // contentLivaData observer redraws it with notifyDataSetChanged.
        mViewModel.contentLivaData.value?.apply {

            adapter = DetailAdapter(this)

            view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

            // 设置item点击事件
            adapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.getId()) {
                    R.id.llNews -> {
                        // Reads the row from the list through the apply receiver, not the adapter,
                        // so it sees the same list the adapter shows.
                        val url = this.get(position)?.url ?: ""
                        openWeb(this@DetailFragment, url)
                    }
                }
            }
            adapter!!.bindToRecyclerView(view!!.findViewById(R.id.rv_list))
            // Registered after bindToRecyclerView on the same RecyclerView; reaching the list end
            // asks the view model for the next page.
            adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    mViewModel.loadData()
                }
            }, view!!.findViewById(R.id.rv_list))
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData) {
            mViewModel.searchNews(catid, ::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }

        observe(mViewModel.contentLivaData){
            adapter?.notifyDataSetChanged()
            if (it.isEmpty()){
                setEmptyView()
            }
        }
    }

    fun loadDataSuccess(isComplete: Boolean) {
        // isComplete means every item is loaded; with a total of 12, size 12 is under 15, so the
        // end footer is hidden, while with 40 loaded the end footer shows.
        if (isComplete) adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15) else adapter?.loadMoreComplete()
    }

    fun loadDataFail(error: String) {
        // Marks load-more as failed so the footer can request again; loadData then repeats the
        // failed page instead of skipping it.
        adapter?.loadMoreFail()
        toast(error)
    }

    fun refreshComplete() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Used when the list becomes empty, showing the common no-data text and image inside the
     * adapter.
     */
    fun setEmptyView() {
        val view = activity?.inflate(R.layout.common_no_data_view, null)
        if (view != null) {
            view.findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.COMMON_NO_DATA
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.common_no_data)
        }
        if (view != null) {
            adapter?.setEmptyView(view)
        }
    }
}
