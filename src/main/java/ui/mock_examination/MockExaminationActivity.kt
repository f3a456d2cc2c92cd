/*
 * Shows a paged list of exam papers for the module, specialty and discipline given in the intent,
 * with pull-to-refresh and load-more. initData reads the filters and builds the adapter over the
 * list already held in the view model. regObserver sends page changes to PaperListFetcher and list
 * changes to PaperListObserver. Each onResume calls refresh. The request callbacks return to
 * loadDataSuccess, loadDataFail and refreshComplete, which drive the adapter footer and the
 * refresh header.
 */
package ui.mock_examination

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast
import widget.BaseToolBar

class MockExaminationActivity : MainBaseActivity<MockExaminationViewModel>() {
    var modelId:Int?=null
    var specialtyId:Int?=null
    var disciplineId:Int?=null
    var paperType:Int?=null

    var projectType:Int = 0

    var fromPage : Int = 0
    var adapter: MockExaminationAdapter?=null

    var examType: String=""
    override fun initViews() {
        // Pull-to-refresh gestures go to RefreshListener, which receives this activity.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(RefreshListener(this))
    }

    override fun getLayoutID(): Int {
        return R.layout.mock_exam_list
    }


    override fun initData() {
        intent?.let {
            // Missing extras are read as 0, so these fields are not null once this block has run.
            modelId = it.getIntExtra(Constants.Key.MODELID,0)
            specialtyId = it.getIntExtra(Constants.Key.SPECIALTYID,0)
            disciplineId = it.getIntExtra(Constants.Key.DISCIPLINEID,0)
            paperType = it.getIntExtra(Constants.Key.PAPER_TYPE,0)
            projectType = it.getIntExtra(Constants.Key.PROJECT_TYPE,0)

            // paperType 3 selects random papers with fromPage 3; any other value, including a
            // missing extra read as 0, selects fixed papers with fromPage 4.
            if(paperType == 3){// 模拟考试
                fromPage = 3
                findViewById<BaseToolBar>(R.id.titleBar).setTitle("模拟考试")
                examType = "随机组卷"
            }else{
                fromPage = 4
                findViewById<BaseToolBar>(R.id.titleBar).setTitle("历年真题")
                examType = "固定组卷"
            }
            //展示列表
            mViewModel.dataLiveData.value?.let {data->
                val contentAdapter = MockExaminationAdapter(data)
                // The adapter and both listeners get the same list object held in dataLiveData. If
                // that value is null, no adapter is made, and every adapter?. call in this class
                // then does nothing.
                findViewById<RecyclerView>(R.id.rv_list).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                contentAdapter.onItemChildClickListener = ItemChildClickListener(data,this)
                contentAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
                contentAdapter.setOnLoadMoreListener(
                    LoadMoreListener(
                        data,
                        this
                    ), findViewById<RecyclerView>(R.id.rv_list)
                )
                adapter = contentAdapter
            }
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, PaperListFetcher(this))
        observe(mViewModel.dataLiveData, PaperListObserver(this))
    }

    /**
     * 设置空布局
     */
    fun setEmptyView() {
        var noDataView = inflate(this, R.layout.common_no_data_view, null)
        noDataView?.let { view ->
            val tvText = view.findViewById<TextView>(R.id.tvText)
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // Lets a header and the empty view be shown at the same time.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(view)
        }

    }

    /**
     * 刷新完成
     */
    fun refreshComplete() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
    }

    /**
     * 请求成功
     */
    fun loadDataSuccess(isNoMoreData: Boolean) {
        if (isNoMoreData) {
            // The argument is true when fewer than 15 items are loaded in all, which hides the end
            // footer. For example, 8 items gives true and 30 items gives false.
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * 请求失败
     */
    fun loadDataFail(msg: String) {
        adapter?.loadMoreFail() //显示加载失败的ui
        toast(msg)
    }
}
