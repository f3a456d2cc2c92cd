/*
 * Hosts the company search list. It builds the adapter over the view model's content list, shows a
 * screening popup, and turns sticky bus events for city, keyword and popup closing into view model
 * updates. Each change of pageLiveData reaches PageObserver, which fetches a page and reports back
 * through loadDataSuccess or loadDataFail. The adapter, the click listener and the load-more
 * listener all hold the one list object taken in initData, so row positions index into that same
 * list.
 */
package ui.employment_search.company

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.employment_search_fragment.*

import model.Event
import model.PostSearchListInfo
import model.ResumeCityDetail

import pop.CompanySearchPop

import unnamed.MainBaseFragment

import util.NoneDoubleClick
import util.toast
import util.extended.inflate

/**
 * 就业搜索
 */
class CompanyFragment(
        cityId: Int,
        companyList: MutableList<PostSearchListInfo>
) : MainBaseFragment<CompanyViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    private var mCityId: Int = cityId
    /**
     * Handed to CompanySearchPop as its options when the popup is built.
     */
    private var mCompanyList: MutableList<PostSearchListInfo> = companyList

    /**
     * Stays null when initPop ran without a context, and every call on it is then skipped.
     */
    private var companyScreenPop: CompanySearchPop? = null
    var adapter: CompanyAdapter? = null

    // lets the listener classes of this package reach the inherited view model
    internal val companyViewModel: CompanyViewModel
        get() = mViewModel

    override fun getLayoutID(): Int {
        return R.layout.employment_search_fragment
    }

    override fun initViews(view: View) {
        setOnClickListener(this, tvScreen)
        // refreshCityId also calls refresh, which updates pageLiveData.
        mViewModel.refreshCityId(mCityId)
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvScreen -> {
                // Opens only when not already showing. The white background is undone by the
                // close-event branch or by ScreenResetCallback.
                if (companyScreenPop?.isShowing != true) {
                    flScreen.setBackgroundColor(Color.WHITE)
                    companyScreenPop?.showAsDropDown(tvScreen)
                }
            }
        }
    }

    override fun initData() {
        initPop()
        // With no list set, no adapter is created, and loadDataSuccess, loadDataFail and
        // setEmptyView then do nothing.
        val list = mViewModel.contentLivaData.value ?: return
        val listAdapterElem = CompanyAdapter(list)
        rv_list.layoutManager = LinearLayoutManager(context).also { it.orientation = RecyclerView.VERTICAL }
        listAdapterElem.onItemChildClickListener = CompanyItemChildClickListener(list, this)
        listAdapterElem.bindToRecyclerView(rv_list)

        listAdapterElem.setOnLoadMoreListener(CompanyLoadMoreListener(list, this), rv_list)
        adapter = listAdapterElem
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, PageObserver(this))
        observe(mViewModel.contentLivaData, CompanyListObserver)
    }

    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // The argument is the gone flag, true when the whole list holds fewer than 15 items,
            // one page. With 12 items the end footer is hidden; with 30 it is shown.
            adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    fun setEmptyView() {
        context?.also {context ->
            context.inflate(R.layout.common_no_data_view, null)?.also{emptyView ->
                val tvText = emptyView.findViewById<TextView>(R.id.tvText)
                val ivImage = emptyView.findViewById<ImageView>(R.id.ivImage)

                tvText.text = Constants.CommonStr.NO_SEARCH_DATA
                ivImage.setImageResource(R.drawable.no_search_data)

                adapter?.setEmptyView(emptyView)
            }
        }
    }

    private fun initPop() {
        context?.also {
            companyScreenPop = CompanySearchPop(it, mCompanyList, ScreenSelectCallback(this), ScreenResetCallback(this))
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveStickyEvent(event: Event<*>) {
        super.receiveStickyEvent(event)

        when (event.code) {
            Constants.EventCode.EMPLOYMENTT_SEARCH_SELECT_CITY -> {
                val city = event.data as ResumeCityDetail
                // A null city id becomes 0, the same default the view model sends when no city is
                // set.
                mViewModel.refreshCityId(city.cityId ?: 0)
            }
            Constants.EventCode.CLOSE_SCREEN_POP -> {
                if (companyScreenPop?.isShowing == true) {
                    // Restores the gradient that the tvScreen click replaced with white.
                    flScreen.setBackgroundResource(R.drawable.common_gray_gradient_bg)
                    companyScreenPop?.dismiss()
                }
            }
            Constants.EventCode.EMPLOYMENTT_SEARCH_KEYWORD_CHANGE -> {
                val keyWords = event.data as String
                // The keyword is always stored, but an empty one triggers no reload, so the old
                // results stay until another refresh.
                mViewModel.keyWordsLiveData.setValue(KeyWordSupplier(keyWords))
                if(keyWords.isNotEmpty()){
                    mViewModel.refresh()
                }
            }
        }
    }
}
