/*
 * Shows the user's collected jobs as a paged list with pull-to-refresh. initViews wires the
 * refresh layout and creates the loading dialog, initData builds the adapter over the view model's
 * list, and regObserver subscribes to page and list changes. The adapter and the click, long-click
 * and load-more listeners all hold the same MutableList from dataLiveData, so a row position means
 * the same row in each of them. loadDataSuccess, loadDataFail and refreshComplete match the
 * callback shapes that getJobList takes.
 */
package ui.employment_collect.job

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast
import widget.LoadingDialog

class JobFragment : MainBaseFragment<JobViewModel>() {
    var adapter: JobAdapter? = null
    /**
     * Created only when a context exists; every use goes through ?., so a null dialog just skips
     * show and dismiss.
     */
    internal var loadingDialog: LoadingDialog? = null

    /** The base fragment's view model, exposed to the listener classes of this package. */
    internal val jobViewModel: JobViewModel
        get() = mViewModel

    override fun getLayoutID(): Int = R.layout.gray_refresh_list_layout

    override fun initViews(view: View) {
        // Pull-to-refresh calls the view model's refresh through RefreshListener.
        this.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(RefreshListener(this))

        context?.let {
            loadingDialog = LoadingDialog(it)
        }
    }

    override fun initData() {
        // Returns without building an adapter if the list is null; the view model's init sets an
        // empty list, so this normally proceeds.
        val items = mViewModel.dataLiveData.value ?: return
        adapter = JobAdapter(items).apply {
            this@JobFragment.view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            setOnItemChildClickListener(ItemChildClickListener(items, this@JobFragment))

            setOnItemChildLongClickListener(ItemChildLongClickListener(items, this@JobFragment))

            // Binding attaches the adapter to the RecyclerView; the load-more listener is
            // registered after that, with the same view.
            bindToRecyclerView(this@JobFragment.view!!.findViewById(R.id.rv_list))

            setOnLoadMoreListener(LoadMoreListener(items, this@JobFragment), this@JobFragment.view!!.findViewById(R.id.rv_list))
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, JobListPageObserver(this))

        observe(mViewModel.dataLiveData, JobListObserver(this))
    }

    /**
     * When isComplete is true, paging ends; when it is false, only the current load-more finishes,
     * so another page can be requested.
     */
    internal fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // fewer items than one page (15) means there is nothing more to load
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value.orEmpty().size < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    internal fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        error.toast()
    }

    internal fun refreshComplete() {
        // Finishes the refresh animation only when one is running, so a call after a load-more
        // changes nothing.
        if (view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    internal fun setEmptyView() {
        // Nothing happens while the fragment has no context or no adapter yet.
        context?.inflate(R.layout.common_no_data_view, null)?.apply {
            val textView: TextView = findViewById(R.id.tvText)
            val imageView: ImageView = findViewById(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            imageView.setImageResource(R.drawable.common_no_data)
            adapter?.run {
                // Lets the empty view appear alongside any header instead of replacing it.
                setHeaderAndEmpty(true)
                emptyView = this@apply
            }
        }
    }
}
