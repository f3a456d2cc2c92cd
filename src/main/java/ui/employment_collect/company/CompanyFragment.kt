/*
 * Shows the saved-companies list in a pull-to-refresh RecyclerView backed by CompanyViewModel.
 * initData builds a CompanyAdapter over the view model's current list and hands that same list to
 * the click, long-click and load-more listeners, which index it by adapter position. regObserver
 * ties pageLiveData and dataLiveData to their observers, and the callbacks below report paging,
 * failure and refresh results back to the adapter and refresh layout.
 */
package ui.employment_collect.company

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import contants.Constants

import kotlinx.android.synthetic.main.gray_refresh_list_layout.*

import unnamed.MainBaseFragment

import util.toast
import util.extended.inflate

import widget.LoadingDialog

/**
 * 就业-收藏-企业
 */
class CompanyFragment : MainBaseFragment<CompanyViewModel>() {
    var loadingDialog: LoadingDialog? = null
    var adapter: CompanyAdapter? = null

    override fun getLayoutID() = R.layout.gray_refresh_list_layout

    override fun initViews(view: View) {
        (refreshLayout as SmartRefreshLayout).setOnRefreshListener(RefreshListener(this))
        // If context is null the method returns first and loadingDialog stays null, so the
        // listeners' show and dismiss calls do nothing.
        loadingDialog = LoadingDialog(context ?: return)
    }

    override fun initData() {
        // Nothing is set up when the view model's list is null; the adapter and listeners all
        // receive this one list object.
        val list = mViewModel.dataLiveData.value ?: return
        val adapter = CompanyAdapter(list)
        rv_list.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter.setOnItemChildClickListener(CompanyItemChildClickListener(list, this))
        adapter.setOnItemChildLongClickListener(CompanyItemLongClickListener(list, this))
        adapter.bindToRecyclerView(rv_list)
        adapter.setOnLoadMoreListener(LoadMoreListener(list, this), rv_list)
        this.adapter = adapter
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, CompanyListLoader(this))
        observe(mViewModel.dataLiveData, DataListObserver(this))
    }

    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete){
            // Passes true when fewer than 15 items are held, matching the page size in
            // getCompanyList; for example 8 items gives true, 15 gives false, and a null list
            // counts as 0.
            adapter?.loadMoreEnd((if (mViewModel.dataLiveData.value != null)mViewModel.dataLiveData.value!!.size else 0) < 15)
        }else{
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        error.toast()
    }

    fun refreshComplete() {
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
    }

    fun setEmptyView() {
        val emptyView = context?.inflate(R.layout.common_no_data_view, null) ?: return
        val tvText = emptyView.findViewById<TextView>(R.id.tvText)
        val ivImage = emptyView.findViewById<ImageView>(R.id.ivImage)
        tvText.text = Constants.CommonStr.COMMON_NO_DATA
        ivImage.setImageResource(R.drawable.common_no_data)
        adapter?.setHeaderAndEmpty(true)
        adapter?.emptyView = emptyView

    }

}
