/*
 * Screen that lists schools in a two-column grid and lets the user filter them by sort mode and
 * level through two drop-down popups. initData builds the adapter over the list object held by the
 * view model. initViews requests the sort and level options, and initPop builds the popups from
 * them. regObserver watches the page number and the list content through SearchStarter and
 * SchoolListObserver. loadDataSuccess and loadDataFail end a load: they close the loading dialog,
 * stop pull-to-refresh and set the adapter's load-more state.
 */
package ui.school_list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.school_list_layout.*

import model.ModelAndLevel
import model.ModelAndLevelDatail

import pop.SchoolSortPop

import ui.home_search.HomeSearchActivity
import ui.school_major.SchoolMajorActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.extended.inflate
import util.toast

import widget.LoadingDialog

/**
 * 找学校/专业
 */
class SchoolListActivity : MainBaseActivity<SchoolListViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Created on first access; both load callbacks dismiss it.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    internal var adapter: SchoolListAdapter? = null
    private var sortPop: SchoolSortPop? = null
    private var levelPop: SchoolSortPop? = null

    override fun getLayoutID() = R.layout.school_list_layout

    override fun initData() {
        // With no list in the view model the screen gets no adapter, and every later adapter?.
        // call does nothing.
        val dataList = mViewModel.contentLivaData.value ?: return
        // The adapter and the click handler below share this same list object, so a position from
        // the adapter indexes the list the handler reads.
        adapter = SchoolListAdapter(dataList)
        rv_list.layoutManager = GridLayoutManager(context, 2)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            run {
                when (view.id) {
                    R.id.cvSchool -> {
                        // A school with a null nschoolId is opened with id 0.
                        val schoolId = dataList[position].nschoolId ?: 0
                        val intent = Intent(this, SchoolMajorActivity::class.java)
                        intent.putExtra(Constants.Key.SELECTED_SCHOOL_ID, schoolId)
                        startActivity(intent)
                    }
                }
            }
        }
        adapter?.bindToRecyclerView(rv_list)
        adapter?.setOnLoadMoreListener(
            SchoolLoadMoreListener(
                dataList,
                this
            ), rv_list
        )
    }

    override fun initViews() {
        // Clicks on these views reach onNoDoubleClick rather than a plain onClick.
        setOnClickListener(this, ivBack, cvSort, cvLevel, tvSearch)
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        // The popups exist only once this request succeeds; until then sortPop and levelPop are
        // null, and a tap on cvSort or cvLevel only changes the highlighted tab.
        mViewModel.getModelAndLevel(InitPopReference(this))
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvSearch -> {
                startActivity(Intent(this, HomeSearchActivity::class.java))
            }
            // At most one popup is open: opening sort closes level and the reverse. Tapping a tab
            // whose popup is already showing leaves it open. Both popups drop below llSort.
            R.id.cvSort -> {
                cvSort.setTextSelected(true)
                cvLevel.setTextSelected(false)
                if (levelPop != null && levelPop!!.isShowing) {
                    levelPop?.dismiss()
                }
                if (sortPop != null && !sortPop!!.isShowing) {
                    sortPop?.showAsDropDown(llSort)
                }
            }
            R.id.cvLevel -> {
                cvLevel.setTextSelected(true)
                cvSort.setTextSelected(false)
                if (sortPop != null && sortPop!!.isShowing) {
                    sortPop?.dismiss()
                }
                if (levelPop != null && !levelPop!!.isShowing) {
                    levelPop?.showAsDropDown(llSort)
                }
            }
        }
    }

    /**
     * 初始化排序和级别弹窗
     */
    internal fun initPop(data: ModelAndLevel) {
        val sortListData = ArrayList<ModelAndLevelDatail>()
        val levelListData = ArrayList<ModelAndLevelDatail>()

        // Marks the first option as selected in the server's own list object. A null or empty list
        // gives an empty popup.
        if (!data.model.isNullOrEmpty()) {
            data.model[0].isSelected = true
        }
        sortListData.addAll(data.model ?: arrayListOf())

        if (!data.level.isNullOrEmpty()) {
            data.level[0].isSelected = true
        }
        levelListData.addAll(data.level ?: arrayListOf())
        sortPop = SchoolSortPop(
            this, sortListData,
            selectFun = SortSelectAction(
                this
            )
        )
        levelPop = SchoolSortPop(
            this, levelListData,
            selectFun = LevelSelectAction(
                this
            )
        )
        // Each popup gets its own dismiss listener, bound to this activity.
        levelPop?.setOnDismissListener(LevelDismissListener(this))
        sortPop?.setOnDismissListener(SortDismissListener(this))

    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, SearchStarter(this))
        observe(mViewModel.contentLivaData, SchoolListObserver(this))
    }

    /**
     * 显示空布局
     */
    internal fun setEmptyView() {
        // Returns without setting an empty view when there is no context.
        val view = this.context?.inflate(R.layout.common_no_data_view, null) ?: return
        val noDataContent = view.findViewById<TextView>(R.id.tvText)
        val noDataImage = view.findViewById<ImageView>(R.id.ivImage)
        noDataContent.text = Constants.CommonStr.COMMON_NO_DATA
        noDataImage.setImageResource(R.drawable.common_no_data)
        adapter?.emptyView = view
    }

    /**
     * 加载完成
     */
    internal fun loadDataSuccess(isComplete: Boolean) {
        loadingDialog.dismiss()
        refreshComplete()
        // true means no further pages, so load-more ends; false marks this page done so the next
        // one can load.
        if (isComplete) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * 加载失败
     */
    internal fun loadDataFail(error: String) {
        loadingDialog.dismiss()
        refreshComplete()
        // Puts the load-more footer in its failed state, so the page can be requested again.
        adapter?.loadMoreFail()
        toast(error)
    }


    private fun refreshComplete() {
        // Refresh is finished only if it is running, because a load-more can end this way without
        // any pull-to-refresh.
        if (refreshLayout.isRefreshing) {
            refreshLayout?.finishRefresh()
        }
    }
}
