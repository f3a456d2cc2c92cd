/*
 * Shows a pull-to-refresh, load-more list of news for one category, driven by NewsDetailViewModel.
 * Setting the view model's page value starts a search for that page. The search reports back
 * through loadDataSuccess, loadDataFail and refreshComplete. A change of the content list redraws
 * the adapter. A footer button asks for the next page, and an empty list gets a no-data view.
 */
package ui.new_home2_1.news_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import ui.web.openWeb
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class NewsDetailFragment : MainBaseFragment<NewsDetailViewModel>() {
    var adapter: NewsDetailAdapter? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Read when the page observer fires, so set it before a refresh for that search to use it.
     */
    var catid = 0

    override fun getLayoutID() = R.layout.refresh_list_layout

    override fun initViews(view: View) {
        recyclerView = this.view?.findViewById(R.id.rv_list)
        // Pulling down resets the page to 1, which the page observer turns into a new search.
        this.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            mViewModel.refresh()
        }
        // The footer made here is the one initData attaches and loadDataSuccess removes or adds
        // again.
        addFootView()
    }

    /**
     * Does nothing before the view exists; otherwise it shows the refresh animation and restarts
     * from page 1.
     */
    fun refresh() {
        if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            mViewModel.refresh()
        }
    }

    override fun initData() {
        // With a null list no adapter is built; the view model starts the list empty.
        val list = mViewModel.contentLivaData.value ?: return
        adapter = NewsDetailAdapter(list).apply {
            view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.llBigNews, R.id.llSmallNews -> {
                        // The position indexes the list captured above, and a null url is passed
                        // as an empty string.
                        openWeb(list[position].url ?: "")
                    }
                }
            }
            bindToRecyclerView(view!!.findViewById(R.id.rv_list))
            addFooterView(footView)
        }
    }

    override fun regObserver() {
        // Each page change, from a refresh or the footer button, searches that page with the
        // current catid.
        observe(mViewModel.pageLiveData) {
            mViewModel.searchNews(catid, ::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }
        observe(mViewModel.contentLivaData) {
            adapter?.notifyDataSetChanged()
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    private var footView: View? = null

    private fun addFootView() {
        context?.run {
            footView = inflate(R.layout.news_detail_head_view)
            footView?.findViewById<TextView>(R.id.tvLoad)?.setOnClickListener {
                mViewModel.loadData()
            }
        }

    }

    /**
     * When the loaded count equals the server total, the footer is removed and load-more ends.
     * loadMoreEnd gets true when fewer than 15 entries are loaded, so 12 of 12 passes true and 18
     * of 18 passes false. Otherwise the footer is put back if it is gone, and load-more is marked
     * complete.
     */
    internal fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15)
            adapter?.removeFooterView(footView)
        } else {
            // Checking the footer count keeps the footer from being added twice.
            if (adapter?.footerLayoutCount == 0) footView?.let { adapter?.addFooterView(it) }
            adapter?.loadMoreComplete()
        }
    }

    /**
     * The view model has already flagged this page as failed, so the next footer tap requests it
     * again.
     */
    internal fun loadDataFail(error: String?) {
        adapter?.loadMoreFail()
        toast(error)
    }

    internal fun refreshComplete() {
        // Load-more searches call this too, so the indicator is only stopped while it is showing.
        if (view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    /**
     * Without an activity, nothing is set.
     */
    internal fun setEmptyView() {
        activity?.run {
            val view = inflate(R.layout.common_no_data_view, null)
            if (view != null) {
                val textView = view.findViewById<TextView>(R.id.tvText)
                val imageView = view.findViewById<ImageView>(R.id.ivImage)
                textView.text = Constants.CommonStr.COMMON_NO_DATA
                imageView.setImageResource(R.drawable.common_no_data)
                adapter?.setEmptyView(view)
            }
        }

    }

}
