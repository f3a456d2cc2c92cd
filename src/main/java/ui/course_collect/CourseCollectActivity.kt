/*
 * Shows the user's collected courses as a paged list with pull-to-refresh, load-more and
 * long-press deletion. Load-more and refresh only change the view model's page number. The page
 * observer then fetches that page and reports back through loadDataSuccess, loadDataFail and
 * refreshComplete, which drive the adapter's footer and the refresh spinner. A confirmed deletion
 * removes the row locally and then resets paging to page 1.
 */
package ui.course_collect

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import unnamed.MainBaseActivity
import util.ActionUtil
import util.extended.inflate
import util.toast
import widget.LoadingDialog
import widget.TipTwoDialog

class CourseCollectActivity : MainBaseActivity<CourseCollectViewModel>() {
    private var adapter: CourseCollectAdapter? = null

    private val loadingDialog by lazy { LoadingDialog(getContext()) }

    override fun getLayoutID(): Int {
        return R.layout.course_collect_layout
    }

    override fun initData() {
        mViewModel.contentLivaData.apply {
            // The adapter is built on the list instance held at this moment. The list observer
            // only calls notifyDataSetChanged, so later changes reach the screen only while this
            // same list is mutated. If the value were null, no adapter would exist and every
            // adapter call below would do nothing.
            value?.also { dataList ->
                adapter = CourseCollectAdapter(dataList).apply {
                    findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(getContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            R.id.rlContent -> {
                                // A null courseId is sent as 0.
                                ActionUtil.getCourseDetailByCourseId(this@CourseCollectActivity, dataList[position].courseId ?: 0)
                            }
                        }
                    }
                    // Opens a confirm dialog. The position is captured now and used both for the
                    // server request and for the local removal.
                    setOnItemLongClickListener { adapter, view, position ->
                        TipTwoDialog(this@CourseCollectActivity, { dialog ->
                            dialog.setContent("是否删除此课程？")
                            dialog.setLeftText("取消")
                            dialog.setRightText("删除")
                            dialog.setOkFun {
                                // The check keeps a second confirm from showing the loading dialog
                                // again while one is already shown.
                                if (!loadingDialog.isShowLoading) {
                                    loadingDialog.show()
                                }
                                mViewModel.cancelCourseCollect(dataList[position].courseId ?: 0, {
                                    loadingDialog.dismiss()
                                    // The row is removed locally first, so it disappears before
                                    // the refreshed page arrives.
                                    mViewModel.contentLivaData.setValueProperty { data ->
                                        data.removeAt(position)
                                    }
                                    // The server's later pages now start one row earlier, so the
                                    // list is loaded again from page 1 rather than skip a row.
                                    mViewModel.refresh()
                                }, {
                                    // On failure the list is left unchanged and only the message
                                    // is shown.
                                    toast(it)
                                    loadingDialog.dismiss()
                                })
                            }
                        }).show()
                        // Returning true marks the long press as handled.
                        true
                    }
                    // The load-more listener is registered on the same RecyclerView the adapter is
                    // bound to.
                    bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
                    setOnLoadMoreListener({
                        // Only advances the page number; the actual request starts from the page
                        // observer in regObserver.
                        mViewModel.loadData()
                    }, findViewById<RecyclerView>(R.id.rv_list))
                }
            }
        }
    }

    override fun initViews() {
        // Resets to page 1. refreshComplete stops the spinner once page 1 answers, whether it
        // succeeds or fails.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            mViewModel.refresh()
        }
    }

    override fun regObserver() {
        // Each time the list turns out empty, a fresh no-data view is inflated and set on the
        // adapter.
        mViewModel.contentLivaData.observe {
            adapter?.notifyDataSetChanged()
            if (it.isEmpty()) {
                setEmptyView()
            }
        }
        mViewModel.pageLiveData.observe {
            // Each page value delivered here triggers one request for that page, with this
            // activity's three handlers as callbacks.
            mViewModel.getCourseCollectListInfo(::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }
    }

    internal fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // isComplete means the last page held fewer than 15 rows. The footer is then hidden
            // when the whole list is still under 15, e.g. 8 rows total, and shown in its end state
            // otherwise, e.g. 35 rows after a 5-row third page.
            adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    internal fun loadDataFail(errStr: String) {
        // Puts the footer into its failed state rather than leaving it loading.
        adapter?.loadMoreFail()
        toast(errStr)
    }

    internal fun refreshComplete() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Does nothing if there is no context or the inflate returns null.
     */
    private fun setEmptyView() {
        getContext()?.also {
            inflate(it, R.layout.common_no_data_view, null)?.apply {
                val tvText = findViewById<TextView>(R.id.tvText)
                val ivImage = findViewById<ImageView>(R.id.ivImage)
                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                adapter?.setEmptyView(this)
            }
        }
    }
}
