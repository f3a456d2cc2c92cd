/*
 * Shows a paged, filterable list of specialties with pull-to-refresh, load-more and two filter
 * dropdowns. Every reload goes through the view model's page value: pull-to-refresh, a filter
 * choice and load-more each change it, the page observer runs a search, and the search reports
 * back through loadDataSuccess or loadDataFail, which stop the refresh and load-more indicators. A
 * second observer pushes content changes into the adapter and reattaches the empty view.
 */
package ui.major_list_1

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.school_list_layout.*

import model.ModelAndLevel
import model.ModelAndLevelDatail

import pop.SchoolSortPop

import ui.home_search.HomeSearchActivity
import ui.web.openWeb

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.extended.inflate

import widget.LoadingDialog

class MajorListActivity1 : MainBaseActivity<MajorListViewModel1>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Created on first use; both result callbacks dismiss it.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Null until initData runs with non-null content, so every use goes through a safe call.
     */
    internal var adapter: MajorListAdapter1? = null
    /**
     * Both popups stay null until getModelAndLevel returns, so tapping a filter before then opens
     * nothing.
     */
    private var sortPop: SchoolSortPop? = null
    private var levelPop: SchoolSortPop? = null

    override fun getLayoutID(): Int = R.layout.school_list_layout

    override fun initViews() {
        setOnClickListener(
            this,
            ivBack,
            cvSort,
            cvLevel,
            tvSearch
        )
        refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        // Filter options come from the server, and the popups are built only in this callback.
        mViewModel.getModelAndLevel { modelAndLevel ->
            initPop(modelAndLevel)
        }
    }

    override fun initData() {
        // Without content no adapter is created; the view model seeds an empty list, so this
        // normally proceeds.
        val data = mViewModel.getContentLivaData().value ?: return
        val adapter = MajorListAdapter1(data)
        rv_list.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rlSpecial -> {
                    // Reads from the list the adapter was built with.
                    val info = data[position]
                    openWeb(info.h5Url ?: "")
                }
            }
        }
        adapter.bindToRecyclerView(rv_list)
        // Reaching the end only advances the page number; the page observer in regObserver then
        // runs the search.
        adapter.setOnLoadMoreListener({
            mViewModel.loadData()
        }, rv_list)
        this.adapter = adapter
    }

    override fun regObserver() {
        observe(mViewModel.getPageLiveData()) {
            // Each page change, including a reset to 1 by refresh or a filter choice, starts a
            // search for that page.
            mViewModel.search(::loadDataSuccess, ::loadDataFail)
        }
        /**
         * 绑定数据变化
         */
        observe(mViewModel.getContentLivaData()) {
            adapter?.setNewData(it)
            setEmptyView()
        }
    }

    internal fun setEmptyView() {
        val context = context ?: return
        // A fresh empty view is inflated on each content change and handed to the adapter, which
        // shows it when the list is empty.
        val emptyView = context.inflate(R.layout.common_no_data_view, null)
        emptyView?.apply {
            val tvText: TextView = findViewById(R.id.tvText)
            val ivImage: ImageView = findViewById(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            adapter?.setEmptyView(this)
        }
    }

    internal fun initPop(data: ModelAndLevel) {
        // The first entry of each list is marked selected before copying, so each popup opens with
        // a default choice.
        val sortListData = ArrayList<ModelAndLevelDatail>()
        val levelListData = ArrayList<ModelAndLevelDatail>()
        data.model?.let {
            if (it.isNotEmpty()) {
                it[0].isSelected = true
            }
        }
        sortListData.addAll(data.model ?: arrayListOf())
        data.level?.let {
            if (it.isNotEmpty()) {
                it[0].isSelected = true
            }
        }
        levelListData.addAll(data.level ?: arrayListOf())

        // Choosing an option stores its id (null becomes 0) and resets to page 1, which reruns the
        // search; for example, picking id 5 searches page 1 with modelId 5, and the label shows
        // that option's name.
        sortPop = SchoolSortPop(this, sortListData) {
            mViewModel.refreshModelId(it.id ?: 0)
            cvSort.setText(it.name ?: "")
        }

        levelPop = SchoolSortPop(this, levelListData) {
            mViewModel.refreshLevelId(it.id ?: 0)
            cvLevel.setText(it.name ?: "")
        }
        // Dismissal clears the label's selected state however the popup closes.
        levelPop?.setOnDismissListener {
            cvLevel.setTextSelected(false)
        }

        sortPop?.setOnDismissListener {
            cvSort.setTextSelected(false)
        }
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.cvSort -> {
                // Only one filter is active at a time: the other label is deselected and its popup
                // closed before this one opens under llSort.
                cvSort.setTextSelected(true)
                cvLevel.setTextSelected(false)
                if (levelPop?.isShowing == true) {
                    levelPop?.dismiss()
                }
                // A null popup counts as not showable, so nothing opens before the options load.
                if (sortPop?.isShowing?.not() == true) {
                    sortPop?.showAsDropDown(llSort)
                }
            }
            // Mirrors the sort branch with the roles swapped; both popups anchor to llSort.
            R.id.cvLevel -> {
                cvLevel.setTextSelected(true)
                cvSort.setTextSelected(false)
                if (sortPop?.isShowing == true) {
                    sortPop?.dismiss()
                }
                if (levelPop?.isShowing?.not() == true) {
                    levelPop?.showAsDropDown(llSort)
                }
            }
            R.id.tvSearch -> {
                startActivity(Intent(this, HomeSearchActivity::class.java))
            }
        }
    }

    /**
     * Marks load-more as failed and shows the server's message.
     */
    internal fun loadDataFail(error: String) {
        loadingDialog.dismiss()
        refreshComplete()
        adapter?.loadMoreFail()
        toast(error)
    }

    internal fun loadDataSuccess(isComplete: Boolean) {
        loadingDialog.dismiss()
        refreshComplete()
        // isComplete true means there are no further pages, so load-more is ended instead of
        // re-armed.
        if (isComplete) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    private fun refreshComplete() {
        // Finishing is skipped when no refresh is in progress, for example after load-more.
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }
}
