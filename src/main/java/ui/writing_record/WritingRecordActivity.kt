/*
 * Shows a paged list of answered papers that can be refreshed, backed by WritingRecordViewModel.
 * initViews reads the specialty and stage ids from the intent. regObserver makes every page change
 * start a fetch, and initData binds an adapter over the view model's own list. Load-more moves the
 * page forward and pull-to-refresh resets it. The fetch callbacks then settle the adapter's
 * load-more state and stop the refresh spinner.
 */
package ui.writing_record

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.writing_record_list.*
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast

class WritingRecordActivity : MainBaseActivity<WritingRecordViewModel>() {
    var adapter: WritingRecordAdapter? = null
    private var specialtyId = 0 //专科id
    private var projectType: Int = 0  // 阶段
    override fun getLayoutID(): Int = R.layout.writing_record_list

    override fun initData() {
        // Nothing is bound if the view model holds no list yet. The adapter and the click listener
        // get the same list object, so notifyDataSetChanged shows rows the view model adds to it
        // in place.
        mViewModel.dataLiveData.value?.let { list ->
            WritingRecordAdapter(list)
                .apply {
                    rv_list.layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL

                    }
                    setOnItemChildClickListener(WritingRecordItemClickListener(list, this@WritingRecordActivity))
                    bindToRecyclerView(rv_list)
                    setOnLoadMoreListener({ mViewModel.loadData() }, rv_list)
                }.let {
                    adapter = it
                }
        }
    }

    override fun initViews() {
        intent?.apply {
            specialtyId = getIntExtra(Constants.Key.SPECIALTYID, 0)
            projectType = getIntExtra(Constants.Key.PROJECT_TYPE, 0)
        }
        refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
    }


    override fun regObserver() {
        mViewModel.pageLiveData.observe {
            // The ids come from the intent in initViews, so a page change before they are read
            // would fetch with 0 for both.
            mViewModel.getListInfo(specialtyId, projectType, ::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }
        mViewModel.dataLiveData.observe {
            adapter?.notifyDataSetChanged()
            // An empty result swaps in the no-data view instead of leaving a blank list.
            if (it.isEmpty())
                setEmptyView()
        }
    }

    private fun loadDataSuccess(complete: Boolean) {
        when (complete) {
            // Elvis binds tighter than <, so this is (size ?: 0) < 15. With 8 items the end view
            // is hidden, and with 40 it is shown.
            true -> adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
            else -> adapter?.loadMoreComplete()
        }
    }

    private fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    private fun refreshComplete() {
        refreshLayout.finishRefresh()
    }

    fun setEmptyView() {
        inflate(this, R.layout.common_no_data_view, null)?.apply {
            llbg.setBackgroundColor(Color.WHITE)
            val tv_text = findViewById<TextView>(R.id.tvText)
            val iv_image = findViewById<ImageView>(R.id.ivImage)
            tv_text.text = Constants.CommonStr.COMMON_NO_DATA
            iv_image.setImageResource(R.drawable.common_no_data)
            // Lets the empty view show together with any header.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(this)
        }
    }
}
