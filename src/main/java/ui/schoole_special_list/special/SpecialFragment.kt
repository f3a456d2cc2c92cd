/*
 * Shows a paged specialty list with pull-to-refresh, load-more and two dropdown filters, one for
 * model (sort) and one for level. Pull-to-refresh, load-more and filter picks only change the
 * ViewModel's page or ids. The pageLiveData observer then runs search. Its results go to
 * contentLivaData, whose observer pushes the whole list into the adapter. Search callbacks stop
 * the refresh spinner and set the load-more state. The filter popups exist only after
 * getModelAndLevel answers.
 */
package ui.schoole_special_list.special

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.school_special__page_layout.*
import model.ModelAndLevel
import model.ModelAndLevelDatail
import pop.SchoolSortPop
import ui.web.openWeb
import unnamed.MainBaseFragment
import util.NoneDoubleClick
import util.extended.inflate
import util.toast

/**
 * 专业列表界面
 */
class SpecialFragment : MainBaseFragment<SpecialViewModel>(),NoneDoubleClick.NoneDoubleClickListener {
    /**
     * 排序pop
     */
    private var sortPop: SchoolSortPop? = null
    /**
     * 学历Pop
     */
    private var levelPop: SchoolSortPop? = null
    /**
     * 适配器
     */
    internal var adapter: SpecialAdapter? = null

    override fun getLayoutID(): Int {
        return R.layout.school_special__page_layout
    }

    override fun initViews(view: View) {
        // Both filter buttons go through onNoDoubleClick.
        setOnClickListener(this,cvSort,cvLevel)
        // refresh sets the page to 1, and the page observer turns that into a search that replaces
        // the list.
        refreshLayout.setOnRefreshListener { mViewModel.refresh() }
        // Until this callback runs, sortPop and levelPop are null, so filter clicks only toggle
        // the buttons' selected state.
        mViewModel.getModelAndLevel { initPop(it) }
    }

    override fun initData() {
        // The ViewModel starts this value as an empty list, so the adapter normally starts empty
        // and fills through the contentLivaData observer.
        val dataList = mViewModel.contentLivaData.value?: return
        adapter = SpecialAdapter(dataList )
        val learnSchoolRecyclerView = rv_list
        learnSchoolRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.VERTICAL
        }
        adapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.rlSpecial ->{
                    // A missing item or h5Url passes an empty URL.
                    openWeb(this@SpecialFragment,adapter?.getItem(position)?.h5Url?:"")
                }
            }
        }
        // The adapter is bound before the load-more listener is set, and the listener gets the
        // same rv_list.
        adapter?.bindToRecyclerView(rv_list)
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // loadData raises the page by one, and the page observer then searches and appends the
            // results.
            mViewModel.loadData()
        }, rv_list)
    }

    /**
     * Opening one popup dismisses the other, so at most one is showing. Clicking a button whose
     * popup is already open only updates the selected state.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.cvSort -> {
                cvSort.setTextSelected(true)
                cvLevel.setTextSelected(false)
                if (levelPop != null && levelPop!!.isShowing) levelPop?.dismiss()
                if (sortPop?.isShowing != true) {
                    sortPop?.showAsDropDown(llSort)

                }
            }
            R.id.cvLevel -> {
                cvLevel.setTextSelected(true)
                cvSort.setTextSelected(false)
                if (sortPop != null && sortPop!!.isShowing) sortPop?.dismiss()
                if (levelPop?.isShowing != true) {
                    levelPop?.showAsDropDown(llSort)
                }
            }

        }
    }

    /**
     * 初始化pop
     */
    fun initPop(data: ModelAndLevel){

        val sortListData = ArrayList<ModelAndLevelDatail>()
        val levelListData = ArrayList<ModelAndLevelDatail>()

        data.model?.let {
            // Marks the first option as selected in the list handed to the popup. The ViewModel
            // ids stay 0 until the user picks an option.
            if (it.isNotEmpty()) it[0].isSelected = true
            sortListData.addAll(it)
        }
        data.level?.let {
            if (it.isNotEmpty()) it[0].isSelected = true
            levelListData.addAll(it)
        }

        // A pick sets the model id (a null id becomes 0), which resets the page to 1 and starts a
        // new search. It also puts the option's name on the button.
        sortPop = context?.let { SchoolSortPop(it, sortListData, selectFun = {
            mViewModel.refreshModelId(it.id?:0)
            cvSort.setText(it.name?:"")
        }) }

        levelPop = context?.let { SchoolSortPop(it, levelListData, selectFun = {
            mViewModel.refreshLevelId(it.id?:0)
            cvLevel.setText(it.name?:"")
        }) }
        // On dismiss, the button's arrow icon goes back to its closed orientation.
        levelPop?.setOnDismissListener {
            cvLevel.setIconOrientation(false)
        }
        sortPop?.setOnDismissListener {
            cvSort.setIconOrientation(false)
        }
    }

    override fun regObserver() {
        // Any page change, whether from a refresh, a filter pick or a load-more, runs a search
        // with these callbacks.
        observe(mViewModel.pageLiveData) { mViewModel.search(::loadDataSuccess, ::loadDataFail) }
        observe(mViewModel.contentLivaData) {
            // The ViewModel already holds the accumulated list, so the adapter's data is replaced,
            // not appended to.
            adapter?.setNewData(it)
            if (it.isNullOrEmpty()) setEmptyView()
        }
    }


    /**
     * 设置空view
     */
    fun setEmptyView(){
        // Returns without an empty view if the fragment has no context.
        val inflate = inflate(context ?: return, R.layout.common_no_data_view, null)
        inflate?.let {
            val tvText: TextView = it.findViewById(R.id.tvText)
            val ivImage: ImageView = it.findViewById(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            adapter?.setEmptyView(it)
        }
    }


    /**
     * 加载刷新完成
     */
    fun loadDataSuccess(isComplete: Boolean){
        refreshComplete()
        // true means the last page held fewer than 15 items; loadMoreEnd then stops further
        // load-more requests.
        if (isComplete) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
    }

    /**
     * 数据加载失败
     */
    fun loadDataFail(error: String){
        refreshComplete()
        adapter?.loadMoreFail()
        toast(error)
    }

    private fun refreshComplete(){
        // Load-more results also pass through here, so the refresh is finished only when one is
        // actually running.
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
    }
}
