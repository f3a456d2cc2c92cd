/*
 * Shows the home feed: a search entry, a pull-to-refresh grid fed by HomeViewModel's
 * contentLivaData, and error or empty views placed inside the adapter. initData first replaces the
 * rows with any list cached as JSON under HOME_PAGE_DATA, then builds a HomeAdapter over the
 * LiveData's list and routes banner and icon taps to ActionUtil. The view model's fetch callbacks
 * either rebuild through initData or swap in the no-network view, while the LiveData observer
 * either shows the no-data view or redraws the adapter. Page statistics start and end with resume,
 * pause and hide changes.
 */
package ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.mobstat.StatService
import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.home_layout.*
import model.HomeListInfo
import ui.home_search.HomeSearchActivity
import unnamed.MainBaseFragment
import util.ActionUtil
import util.GsonUtil
import util.HomeItemDecoration
import util.MDStatusBarCompat
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.extended.inflate
import widget.LoadingDialog

class HomeFragment : MainBaseFragment<HomeViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    override fun getLayoutID(): Int {
        return R.layout.home_layout
    }

    internal var homeAdapter : HomeAdapter? = null
    private var loadingDialog : LoadingDialog? = null

    override fun initViews(view: View) {
        setStatusBar()
        setOnClickListener(this, tvSearch)
        // The first fetch passes an empty success callback, so its rows reach the screen only
        // through the contentLivaData observer.
        mViewModel.getIndexBanner({}, ::loadNoNetView)
        refreshLayout.setOnRefreshListener {
            // Cached data is shown at once, then initData runs again after both requests succeed.
            // Either way the refresh header is finished.
            mViewModel.getIndexBanner({ initData(); refreshLayout.finishRefresh() }, { loadNoNetView(); refreshLayout.finishRefresh() })
            initData()
        }
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id) {
            R.id.tvSearch -> {
                startActivity(Intent(context, HomeSearchActivity::class.java))
            }
        }
    }

    override fun initData() {
        val homeDataStr = SharePreferenceUtil.getInstance().getValue(Constants.Key.HOME_PAGE_DATA, "")
        if (homeDataStr != null && homeDataStr.isNotEmpty()) {
            val list = GsonUtil.jsonToList(homeDataStr, HomeListInfo::class.java)
            if (list != null) {
                // Only a cached string that parses to a non-null list replaces the current rows;
                // otherwise the view model's rows are kept.
                mViewModel.contentLivaData.setValueProperty { data ->
                    data.clear()
                    data.addAll(list)
                }
            }
        }
        mViewModel.contentLivaData.value?.let{
            // A new adapter is built on every call, over the list currently held in
            // contentLivaData.
            homeAdapter = HomeAdapter(it)
            rv_list.layoutManager = GridLayoutManager(context, 8)
            // The RecyclerView survives repeated initData calls, so the decoration is added only
            // once to avoid stacking spacing.
            if (rv_list.itemDecorationCount == 0) rv_list.addItemDecoration(HomeItemDecoration())
            homeAdapter?.bindToRecyclerView(rv_list)
            homeAdapter?.bannerItemClickFun = { jumpUrl, jumpType ->
                dealJumpPage(jumpUrl, jumpType)
            }
            homeAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.minorIconLayout) {
                    // position indexes the same list the adapter was built on; an icon row without
                    // minorIcon data does nothing.
                    it[position].minorIcon?.let { icon ->
                        dealJumpPage(icon.jumpUrl ?: "", icon.jumpType ?: 0)
                    }
                }
            }
        }
    }

    fun dealJumpPage(jumpUrl: String, jumpType: Int) {
        context?.let{
            ActionUtil.dealJumpUrl(it, jumpUrl, jumpType)
        }
    }

    fun loadNoNetView() {
        context?.let {
            val errorView = inflate(it, R.layout.no_net_view, null)
            errorView?.let{
                errorView.findViewById<TextView>(R.id.tvReLoad).setOnClickListener {
                    // Retry runs the full two-step fetch again, rebuilding through initData on
                    // success or showing this view again on failure.
                    mViewModel.getIndexBanner(::initData, ::loadNoNetView)
                }
                homeAdapter?.emptyView = it
            }
        }
    }

    fun noDataView() {
        context?.let {
            val errorView = inflate(it, R.layout.common_no_data_view, null)
            errorView?.let{
                errorView.findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.COMMON_NO_DATA
                errorView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.common_no_data)
                homeAdapter?.emptyView = it
            }
        }
    }

    override fun regObserver() {
        observe(mViewModel.contentLivaData) {
            // A null or empty list shows the no-data view; any other change just redraws the
            // existing adapter.
            if (it.isNullOrEmpty()) noDataView() else homeAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBar()
        StatService.onPageStart(context, "首页")
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(context, "首页")
    }

    /**
     * A fragment that is shown and hidden gets no onResume or onPause, so the status bar and page
     * statistics are handled here too.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBar()
            StatService.onPageStart(context, "首页")
        } else {
            StatService.onPageEnd(context, "首页")
        }
    }

    private fun setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor("#ffffff")?.navigationBarDarkIcon(true)?.init()
        val height = MDStatusBarCompat.getStatusBarHeight(context)
        // Pads topLayout by the status bar height so its content sits below the status bar styled
        // by ImmersionBar.
        topLayout.setPadding(0, height, 0, 0)
    }
}
