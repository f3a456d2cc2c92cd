/*
 * Shows a scrollable home screen whose rows come from the view model's contentLivaData list. That
 * list is first refilled from a JSON copy kept in shared preferences, then extended by network
 * requests. initData builds NativeHomeAdapter over the list on an 8-span grid and routes banner
 * and child-view clicks to navigation. initViews wires the header buttons, starts the banner
 * request and ties pull-to-refresh to the course request. When a request fails, an offline view
 * with a reload button becomes the adapter's empty view, which only has an effect once homeAdapter
 * exists.
 */
package ui.native_home

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.common_no_data_view.view.*
import kotlinx.android.synthetic.main.native_home_layout.*

import model.HomeListInfo

import ui.home_more.HomeMoreActivity
import ui.home_search.HomeSearchActivity
import ui.web.openWeb

import unnamed.MainBaseActivity

import util.ActionUtil
import util.GsonUtil
import util.NativeHomeItemDecoration
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.extended.inflate

class NativeHomeActivity : MainBaseActivity<NativeHomeViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Stays null until initData finds a list in contentLivaData; every use goes through a safe
     * call, so empty-view updates made before then do nothing.
     */
    internal var homeAdapter: NativeHomeAdapter? = null

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSearch -> {
                startActivity(Intent(this@NativeHomeActivity, HomeSearchActivity::class.java))
            }
            R.id.ivBack -> {
                this.finish()
            }
        }
    }

    override fun getLayoutID(): Int = R.layout.native_home_layout

    override fun initData() {
        SharePreferenceUtil.getInstance().getValue(Constants.Key.HOME_PAGE_DATA, "")?.let {
            // A blank stored string ends the let block, so the view model keeps its initial list
            // when nothing has been cached yet.
            it.length > 0 || return@let
            GsonUtil.jsonToList(it, HomeListInfo::class.java)?.let {
                // The lambda empties the list it is handed and adds the parsed rows to it.
                mViewModel.contentLivaData.setValueProperty { data ->
                    data.clear()
                    data.addAll(it)
                }
            }
        }
        mViewModel.contentLivaData.value?.let { list ->
            homeAdapter = NativeHomeAdapter(list)
            // Each row has eight spans, and HomeSpanSizeLookup in the adapter decides how many of
            // them each item takes.
            val layoutManager = GridLayoutManager(this.context, 8)//每行显示的个数
            rv_list.layoutManager = layoutManager
            rv_list.addItemDecoration(NativeHomeItemDecoration())
            homeAdapter?.bindToRecyclerView(rv_list)
            homeAdapter?.run {
                bannerItemClickFun = { url, type ->
                    dealJumpPage(url, type)
                }
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.minorIconLayout -> {
                            // position indexes the same list the adapter was built with, so the
                            // row is read straight from it; a missing minorIcon jumps with an
                            // empty url and type 0.
                            list[position].minorIcon.let {
                                dealJumpPage(it?.jumpUrl ?: "", it?.jumpType ?: 0)
                            }
                        }
                        // Both detail layouts open the row's h5Url in the web view, using an empty
                        // string when detailBean is null.
                        R.id.rlContent, R.id.schoolDetailLayout -> {
                            list[position].detailBean.let {
                                openWeb(this@NativeHomeActivity, it?.h5Url ?: "")
                            }
                        }
                        R.id.flMore -> {
                            startActivity(Intent(this@NativeHomeActivity, HomeMoreActivity::class.java).apply {
                                // Passes the tapped title row's text on under
                                // SELECTED_COURSE_NAME.
                                putExtra(Constants.Key.SELECTED_COURSE_NAME, list[position].title)
                            })
                        }
                    }
                }

            }
        }
    }

    override fun initViews() {
        val views = arrayOf(tvSearch, ivBack)
        this@NativeHomeActivity.setOnClickListener(this, *views)
        // A successful banner request needs no extra work here; only a failure shows the offline
        // view.
        mViewModel.getIndexBanner({ }, { loadNoNetView() })
        refreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped on both success and failure.
            mViewModel.getIndexCourseList({ refreshLayout.finishRefresh() }, {
                refreshLayout.finishRefresh()
                loadNoNetView()
            })
        }

    }

    fun dealJumpPage(jumpUrl: String, jumpType: Int) {
        ActionUtil.dealJumpUrl(this, jumpUrl, jumpType)
    }

    fun loadNoNetView() {
        this@NativeHomeActivity.context?.let {
            val view = it.inflate(R.layout.no_net_view, null)
            view?.run {
                val reloadTextView = this.findViewById<TextView>(R.id.tvReLoad)
                reloadTextView.setOnClickListener {
                    // A failed reload calls this method again, which inflates a fresh offline view
                    // for the next attempt.
                    mViewModel.getIndexCourseList({ }, { loadNoNetView() })
                }
                homeAdapter?.setEmptyView(this)
            }
        }
    }

    fun noDataView() {
        this@NativeHomeActivity.context?.let {
            val view = it.inflate(R.layout.common_no_data_view, null)
            view?.run {
                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                homeAdapter?.setEmptyView(this)
            }

        }
    }

    override fun regObserver() {
        observe(mViewModel.contentLivaData, HomeListObserver(this))
    }
}
