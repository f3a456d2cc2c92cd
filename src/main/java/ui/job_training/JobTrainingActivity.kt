/*
 * Shows a list of training banners. The view model loads them at start and again on each
 * pull-to-refresh, and every load ends the refresh whether it succeeds or fails. An observer on
 * the live data redraws the adapter or shows an empty view when no banners came back.
 */
package ui.job_training

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import unnamed.MainBaseActivity
import util.extended.inflate

class JobTrainingActivity : MainBaseActivity<JobTrainingViewModel> () {

    var adapter: JobTrainingAdapter? = null

    /**
     * Builds the adapter only if the live data already holds a list. The click listener gets that
     * same list, so tapped positions index into the data the adapter shows.
     */
    override fun initData() {
        mViewModel.dataLiveData.value?.let {
            adapter = JobTrainingAdapter(it).apply {
                findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this@JobTrainingActivity.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                setOnItemChildClickListener(ItemChildClickListener(it, this@JobTrainingActivity))
                bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
            }
        }
    }

    override fun initViews() {
        // Starts the first banner load. Its callback ends any running refresh when the query
        // finishes, on success or failure.
        mViewModel.getIndexInfo(IndexRefreshReference(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(RefreshListener(this))
    }

    /**
     * 刷新完成
     */
    internal fun refreshComplete() {
        // finishRefresh runs only while a refresh is active, so ending the first load, which had
        // no pull, changes nothing here.
        if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }

    /**
     * 设置空白页
     */
    internal fun setEmptyView() {
        // If inflation returns null, no empty view is set. The view is installed only when an
        // adapter exists.
        inflate(this, R.layout.common_no_data_view,null)?.let {
            it.findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.COMMON_NO_DATA
            it.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.common_no_data)
            adapter?.let { adapter ->
                adapter.setHeaderAndEmpty(true)
                adapter.emptyView = it
            }
        }
    }

    override fun regObserver() {
        // Runs on each data change to redraw the list or show the empty view.
        observe(mViewModel.dataLiveData, DataObserver(this))
    }

    override fun getLayoutID(): Int {
        return R.layout.job_training_layout
    }
}
