/*
 * Shows the school list as a two-column grid with pull-to-refresh and load-more, plus drop-down
 * filters for sort mode and level. On creation it requests the filter options, which initPop turns
 * into the two pop-ups. initData wraps the view model's current list in the adapter, so the
 * adapter and its listeners share one mutable list. Page and list changes come back through the
 * observers in regObserver, and the load helpers report results to the refresh header and the
 * load-more footer.
 */
package ui.schoole_special_list.school

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import kotlinx.android.synthetic.main.school_special__page_layout.*
import model.ModelAndLevel
import model.ModelAndLevelDatail
import pop.SchoolSortPop
import unnamed.MainBaseFragment
import util.NoneDoubleClick
import util.extended.inflate
import util.toast

class SchoolFragment : MainBaseFragment<SchoolViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID() = R.layout.school_special__page_layout

    private var sortPop: SchoolSortPop? = null
    private var levelPop: SchoolSortPop? = null
    var adapter: SchoolAdapter? = null

    override fun initViews(view: View) {
        setOnClickListener(this, *arrayOf(cvSort, cvLevel))
        refreshLayout.setOnRefreshListener(SchoolRefreshListener(this))

        mViewModel.getModelAndLevel(InitPopFunction(this))
    }

    override fun initData() {
        // If the list LiveData holds no value, the adapter is never created and every adapter?.
        // call below does nothing.
        val dataList = mViewModel.contentLivaData.value ?: return

        val dataAdapter = SchoolAdapter(dataList)
        rv_list.layoutManager = GridLayoutManager(context, 2)
        // The click and load-more listeners get the same list instance the adapter shows, so items
        // added to it are seen by all three.
        dataAdapter.onItemChildClickListener = SchoolItemChildClickListener(dataList, this)
        dataAdapter.bindToRecyclerView(rv_list)
        dataAdapter.setOnLoadMoreListener(SchoolLoadMoreListener(dataList, this), rv_list)
        adapter = dataAdapter
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.cvSort -> {
                cvSort.setTextSelected(true)
                cvLevel.setTextSelected(false)

                // Only one filter pop is open at a time: the other is dismissed first, and a pop
                // that is already open is not shown again. Both drop down below llSort.
                if (levelPop?.isShowing == true) levelPop?.dismiss()
                if (sortPop?.isShowing != true) sortPop?.showAsDropDown(llSort)
            }

            R.id.cvLevel -> {
                cvLevel.setTextSelected(true)
                cvSort.setTextSelected(false)

                if (sortPop?.isShowing == true) sortPop?.dismiss()
                if (levelPop?.isShowing != true) levelPop?.showAsDropDown(llSort)
            }
        }
    }

    internal fun initPop(data: ModelAndLevel) {
        val modelList = ArrayList<ModelAndLevelDatail>()
        val levelList = ArrayList<ModelAndLevelDatail>()

        // The first option of each list is marked selected in the source objects before copying,
        // so each pop opens with a default choice. A null or empty list yields an empty pop.
        data.model?.let { if (it.isNotEmpty()) it[0].isSelected = true }
        modelList.addAll(data.model ?: arrayListOf())

        data.level?.let { if (it.isNotEmpty()) it[0].isSelected = true }
        levelList.addAll(data.level ?: arrayListOf())

        // Without an attached activity both pops stay null, and the filter taps then only change
        // the tab highlighting.
        val ctx = activity ?: return

        sortPop = SchoolSortPop(ctx, modelList, selectFun = ModelSelectListener(this, modelList, levelList))

        levelPop = SchoolSortPop(ctx, levelList, selectFun = LevelSelectListener(this, modelList, levelList))

        // Each select and dismiss listener is handed the fragment together with both option lists.
        levelPop?.setOnDismissListener(LevelPopupDismissListener(this, modelList, levelList))
        sortPop?.setOnDismissListener(SortPopupDismissListener(this, modelList, levelList))
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, SearchObserver(this))
        observe(mViewModel.contentLivaData, SchoolListObserver(this))
    }

    internal fun setEmptyView() {
        // Nothing is built while the fragment is detached. The empty view takes effect only once
        // the adapter exists.
        context?: return

        val emptyView = inflate(context!!, R.layout.common_no_data_view, null) ?: return
        val tvText = emptyView.findViewById<TextView>(R.id.tvText)
        val ivImage = emptyView.findViewById<ImageView>(R.id.ivImage)
        tvText.text = Constants.CommonStr.COMMON_NO_DATA
        ivImage.setImageResource(R.drawable.common_no_data)
        adapter?.emptyView = emptyView
    }

    internal fun loadDataSuccess(isComplete: Boolean) {
        refreshComplete()
        // When isComplete is true the footer is marked as ended and load-more stops asking. When
        // false, this load simply finishes and the next one is allowed.
        if (isComplete) adapter?.loadMoreEnd()
        else adapter?.loadMoreComplete()
    }

    internal fun loadDataFail(error: String) {
        refreshComplete()
        // After a failure the footer shows its failed state, from which the user can tap to retry.
        adapter?.loadMoreFail()
        toast(error)
    }

    private fun refreshComplete() {
        // finishRefresh is called only while the header is refreshing, so load-more results leave
        // an idle header alone.
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
    }
}
