/*
 * Shows one paged list of interviews for a single status inside a pull-to-refresh layout. The
 * ViewModel owns the page number and the list; pull-to-refresh and load-more only change the page
 * value, and the page observer then calls getListInfo with this fragment's stutus. Results come
 * back through loadDataSuccess, loadDataFail and refreshComplete, which drive the adapter's
 * load-more footer and stop the refresh spinner, while the list observer redraws rows.
 */
package ui.interview_list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import ui.interview_detail.InterviewDetailActivity
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class InterviewItemFragment : MainBaseFragment<InterviewItemViewModel>() {
    override fun getLayoutID(): Int {
        return R.layout.commen_refresh_list_layout
    }

    /**
     * Status filter sent with every request; it must be set before the page observer first fires,
     * as InterviewListActivity does right after construction.
     */
    var stutus = 0

    override fun initViews(view: View) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                mViewModel.refresh()
            }
        }
    }

    override fun initData() {
        // The adapter wraps the list instance dataLiveData holds at this moment, and the click
        // handler reads items from that same instance.
        mViewModel.dataLiveData.value?.let {
            adapter = InterviewAdapter(it).apply {
                val layoutManager =
                    LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
                requireView().findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(layoutManager)
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.rlContent) {
                        Intent(context, InterviewDetailActivity::class.java).apply {
                            // A missing jobResumeId is sent as 0.
                            putExtra(Constants.Key.RESUME_ID, it[position].jobResumeId ?: 0)
                            startActivity(this)
                        }
                    }
                }
                bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_list))
                setOnLoadMoreListener(
                    BaseQuickAdapter.RequestLoadMoreListener { mViewModel.loadData() },
                    requireView().findViewById(R.id.rv_list)
                )
            }
        }
    }


    override fun regObserver() {
        // Any new page value, the first-page one included, triggers a fetch for this fragment's
        // status.
        mViewModel.pageLiveData.observe {
            mViewModel.getListInfo(
                stutus,
                ::loadDataSuccess,
                ::loadDataFail,
                ::refreshComplete
            )
        }

        mViewModel.dataLiveData.observe {
            // Every list change redraws all rows, and an empty list also installs the no-data
            // view.
            adapter?.notifyDataSetChanged()
            if (it.isEmpty()) {
                setEmptyView()
            }
        }
    }

    /**
     * 刷新数据成功的回调
     */
    private fun loadDataSuccess(isComplete: Boolean) {
        // isComplete is true when the loaded count equals the server total; otherwise the footer
        // is reset so the next scroll can load again.
        if (isComplete) {
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * 刷新数据失败的回调
     */
    private fun loadDataFail(error: String) {
        // A failed request puts the footer into its failed state and shows the error text as a
        // toast.
        adapter?.loadMoreFail()
        toast(error)
    }

    /**
     * 刷新结束的回调
     */
    private fun refreshComplete() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    private var adapter: InterviewAdapter? = null
    private fun setEmptyView() {
        context?.apply {
            inflate(R.layout.common_no_data_view, null)?.apply {
                val text = findViewById<TextView>(R.id.tvText)
                val image = findViewById<ImageView>(R.id.ivImage)
                text.text = Constants.CommonStr.COMMON_NO_DATA
                image.setImageResource(R.drawable.common_no_data)
                // Lets the empty view show together with any header.
                adapter?.setHeaderAndEmpty(true)
                adapter?.setEmptyView(this)
            }
        }
    }
}
