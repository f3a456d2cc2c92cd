/*
 * Hosts the screen that shows a list of schools and courses under a header holding two grids:
 * subject titles above and stage levels below. initData asks for header data for the course name
 * passed in the intent and fills the level grid through a callback. initViews builds the list
 * adapter, the header and the load-more hook over the view model's current lists. regObserver
 * attaches observers for keyword, page, header and list changes. setEmptyView, loadDataSuccess and
 * loadDataFail act only through the adapter field, so they do nothing until initViews has assigned
 * it.
 */
package ui.home_more

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.home_more_layout.*
import ui.home_search.HomeSearchActivity
import unnamed.MainBaseActivity
import util.MoreItemDecoration
import util.NoneDoubleClick
import util.extended.inflate
import util.toast
import widget.XGridLayoutManager

//首页更多页面
class HomeMoreActivity : MainBaseActivity<HomeMoreViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    //标题头部名称
    private var headTitleView: RecyclerView? = null
    //标题头部学科阶段
    private var headLevelView: RecyclerView? = null
    /**
     * Stays empty when the activity has no intent; it is passed to getHeadInfo.
     */
    private var selectedTitle: String = ""

    //课程列表适配器
    var adapter: HomeMoreAdapter? = null
    //学科或阶段列表适配器
    var headTitleAdapter: HomeMoreTitleAdapter? = null
    var headLevelAdapter: HomeMoreLevelAdapter? = null

    override fun initData() {
        //设置点击事件
        setOnClickListener(this, tvSearch)

        //获取标题数据
        if (intent != null) {
            selectedTitle = intent.getStringExtra(Constants.Key.SELECTED_COURSE_NAME)
        }
        // headLevelAdapter is created with no levels in initViews, and this callback supplies
        // them; while the field is still null, the ?. call drops the list.
        mViewModel.getHeadInfo(selectedTitle, {
            headLevelAdapter?.setNewData(it)
        })
    }

    override fun initViews() {
        // With no current list value, the whole setup is skipped, and no adapter or header is
        // created.
        val dataList = mViewModel.dataLiveData.value ?: return
        // The adapter, ChildClickListener and LoadMoreListener are all given this same list
        // object.
        val adapter = HomeMoreAdapter(dataList)

        //初始化list
        rv_list.layoutManager = XGridLayoutManager(context, 2)
        rv_list.addItemDecoration(MoreItemDecoration())

        //切换课程类型,跳转学校详情或者课程详情
        adapter.setOnItemChildClickListener(ChildClickListener(dataList, this))

        //添加头部数据
        val headView = context.inflate(R.layout.home_more_head_view)
        headTitleView = headView.findViewById(R.id.rv_title)
        headLevelView = headView.findViewById(R.id.rv_level)

        // Titles are laid out four per row, and levels six per row.
        headTitleView?.layoutManager = GridLayoutManager(headView.context, 4)
        headLevelView?.layoutManager = GridLayoutManager(headView.context, 6)

        val headList = mViewModel.headLiveData.value
        // Both header adapters are created only when a header list exists; otherwise both grids
        // stay without adapters.
        headList?.let {
            headTitleAdapter = HomeMoreTitleAdapter(it)
            headLevelAdapter = HomeMoreLevelAdapter(null)
            //切换学科阶段
            headLevelAdapter?.setOnItemClickListener(HomeMoreHeadClickListener(it, dataList, this))
            headLevelAdapter?.bindToRecyclerView(headLevelView)

            //切换标题
            headTitleAdapter?.setOnItemClickListener(HeadTitleClickListener(it, dataList, this))
            headTitleAdapter?.bindToRecyclerView(headTitleView)
        }

        adapter.addHeaderView(headView)
        adapter.bindToRecyclerView(rv_list)

        //加载更多
        adapter.setOnLoadMoreListener(LoadMoreListener(dataList, this), rv_list)
        // The field is assigned last, so the methods that use it see the adapter only once it is
        // fully set up.
        this.adapter = adapter
    }

    override fun regObserver() {
        observe(mViewModel.keyWordsLiveData, SearchKeyWordObserver(this))
        observe(mViewModel.pageLiveData, SearchPageObserver(this))
        observe(mViewModel.headLiveData, HeadListObserver(this))
        observe(mViewModel.dataLiveData, SchoolListObserver(this))
    }

    override fun getLayoutID(): Int = R.layout.home_more_layout

    //设置空数据view
    fun setEmptyView() {
        val emptyView = inflate(R.layout.common_no_data_view, null)
        emptyView?.let {
            val tvText = it.findViewById<TextView>(R.id.tvText)
            val ivImage = it.findViewById<ImageView>(R.id.ivImage)

            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)

            // Keeps the header visible while the empty view is shown.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = emptyView
        }
    }

    //加载数据成功
    fun loadDataSuccess(isComplete: Boolean) {
        // true ends paging so no more load-more calls are triggered; false only resets the loading
        // row so the next scroll can load again.
        if (isComplete) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    //加载数据失败
    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    /**
     * Called through NoneDoubleClick for the views registered in initData; only tvSearch is
     * handled.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSearch -> {
                startActivity(Intent(this, HomeSearchActivity::class.java))
            }
        }
    }
}
