/*
 * Shows a paged, pull-to-refresh company list with city, industry and screening filters. Filter
 * changes are pushed into CompanyListViewModel through refreshCityId and refreshIndustryCateId.
 * The list itself is the MutableList held in dataLiveData, which initData hands to the adapter and
 * both listeners. The city comes from the launching intent or a COMPANY_LIST_SELECT_CITY event,
 * the industry from SelectTradeSingleActivity's result, and the screen popup data from
 * getCateListInfo. The public methods loadDataSuccess, loadDataFail, refreshComplete, setEmptyView
 * and recoveryColor update the adapter, the refresh layout and the filter bar.
 */
package ui.company_list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.company_list_layout.*

import model.Event
import model.ResumeCityDetail

import pop.CompanySearchPop

import ui.employment_search.EmploymentSearchActivity
import ui.resume_city_list.ResumeCityListActivity
import ui.select_trade_single.SelectTradeSingleActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.extended.inflate
import util.toast

class CompanyListActivity : MainBaseActivity<CompanyListViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    var adapter: CompanyListAdapter? = null
    /**
     * Stays 0 until a city arrives from the intent or an event, and is forwarded to the search
     * page together with cityName.
     */
    private var cityId = 0//工作地
    private var cityName = ""
    /**
     * Last confirmed industry id; onActivityResult compares against it so the list reloads only on
     * a real change, and it is sent to the picker as the preselection.
     */
    private var selectIndustryCateId = 0//选中的行业
    private var selectIndustryCateName: String = ""
    /**
     * Request code that onActivityResult matches to recognise the industry picker's result.
     */
    private val SELECT_TRADE = 200
    var companyScreenPop: CompanySearchPop? = null

    override fun getLayoutID(): Int {
        return R.layout.company_list_layout
    }

    override fun initData() {
        // Runs only if dataLiveData already holds a list; otherwise no adapter is created, and
        // every later adapter?. call does nothing.
        mViewModel.dataLiveData.value?.run {
            adapter = CompanyListAdapter(this)
            rv_list.apply {
                layoutManager = LinearLayoutManager(this@CompanyListActivity.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            // Both listeners receive the same list instance the adapter displays, plus this
            // activity.
            adapter!!.setOnItemChildClickListener(CompanyItemChildClickListener(this@run, this@CompanyListActivity))
            adapter!!.bindToRecyclerView(rv_list)
            adapter!!.setOnLoadMoreListener(CompanyLoadMoreListener(this@run, this@CompanyListActivity), rv_list)
        }
    }


    override fun initViews() {
        val viewArray = arrayOf(tvSearch, flCity, flTrade, flScreen)
        // Registers the four filter-bar views with this listener; their clicks are handled in
        // onNoDoubleClick.
        setOnClickListener(this, *viewArray)
        initPop()
        refreshLayout.setOnRefreshListener(CompanyRefreshListener(this))
        val intent = intent
        if (intent != null) {
            cityId = intent.getIntExtra(Constants.Key.CITY_ID, 0)
            cityName = intent.getStringExtra(Constants.Key.CITY_NAME) ?: ""
            // The view model is refreshed only when a city name came with the intent; an id
            // without a name is stored but not applied.
            if (!cityName.isNullOrEmpty()) {
                mViewModel.refreshCityId(cityId)
                tvCity.text = cityName

            }
        }
    }

    private fun initPop() {
        mViewModel.getCateListInfo(ScreenPopLauncher(this))
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSearch -> {
                startActivity(
                    Intent(
                        this,
                        EmploymentSearchActivity::class.java
                    ).apply {
                        putExtra(Constants.Key.CITY_ID, cityId)
                        putExtra(Constants.Key.CITY_NAME, cityName)
                    })
            }
            R.id.flCity -> {
                startActivity(Intent(this, ResumeCityListActivity::class.java).apply {
                    putExtra(Constants.Key.FROM_PAGE, 8)
                })
            }
            R.id.flTrade -> {
                startActivityForResult(
                    Intent(
                        this,
                        SelectTradeSingleActivity::class.java
                    ).apply {
                        putExtra(Constants.Key.SELECT_TRADE_ID, selectIndustryCateId)
                        putExtra(Constants.Key.SELECT_TRADE_NAME, selectIndustryCateName)
                    }, SELECT_TRADE
                )
            }
            R.id.flScreen -> {
                // Highlights the screen tab and drops the popup under llSort only when the popup
                // is not already open; recoveryColor undoes the highlight.
                if (companyScreenPop?.isShowing != true) {
                    llScreen.setBackgroundResource(R.drawable.screen_btn_bg)
                    tvScreen.setTextColor(resources.getColor(R.color.main_color))
                    ivIcon.setColorFilter(resources.getColor(R.color.main_color))
                    companyScreenPop?.showAsDropDown(llSort)
                }
            }
        }
    }

    /**
     * Undoes the highlight applied in onNoDoubleClick; it is also run from onStop.
     */
    fun recoveryColor() {
        llScreen.setBackgroundColor(Color.WHITE)
        tvScreen.setTextColor(resources.getColor(R.color.color_333333))
        ivIcon.setColorFilter(resources.getColor(R.color.color_333333))
    }

    override fun onStop() {
        super.onStop()
        recoveryColor()
        // Dismissed on stop so the popup is not left open while the activity is hidden and the tab
        // colours stay reset.
        if (companyScreenPop?.isShowing == true) {
            companyScreenPop?.dismiss()
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, PageObserver(this))
        observe(mViewModel.dataLiveData, CompanyListObserver(this))
    }

    /**
     * When isComplete is set, load-more is ended with a flag that is true for fewer than 15 items:
     * 10 items, or a null list counted as 0, give true, while 15 or more give false. Otherwise the
     * current page is marked complete.
     */
    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String){
        adapter?.loadMoreFail()
        error.toast()
    }

    fun refreshComplete(){
        // Guarded so that finishRefresh runs only while a refresh is actually in progress.
        if (refreshLayout.isRefreshing){
            refreshLayout.finishRefresh()
        }
    }

    fun setEmptyView() {
        // The ?.run below skips all setup if inflate yields null.
        val emptyView = inflate(this, R.layout.common_no_data_view, null)
        emptyView?.run {
            val tvText = emptyView.findViewById<TextView>(R.id.tvText)
            val ivImage = emptyView.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // setHeaderAndEmpty(true) lets any header stay visible alongside the empty view.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = emptyView
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.COMPANY_LIST_SELECT_CITY -> {
                // For this code the event data must be a ResumeCityDetail; a null cityId becomes 0
                // and a null name becomes an empty string. Unlike initViews, the list is refreshed
                // even when the name is empty.
                var data = event.data as ResumeCityDetail
                cityId = data.cityId?.toInt() ?: 0
                cityName = data.name ?: ""
                mViewModel.refreshCityId(cityId = cityId)
                tvCity.text = cityName
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the industry picker's OK result is handled; a cancelled pick keeps the current
        // filter.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_TRADE) {
            var curIndustryCateId = data?.getIntExtra(Constants.Key.SELECT_TRADE_ID, 0) ?: 0
            selectIndustryCateName = data?.getStringExtra(Constants.Key.SELECT_TRADE_NAME) ?: ""
            // An empty name resets the label to the default 行业 text.
            if (selectIndustryCateName.isNullOrEmpty()) {
                tvTrade.text = "行业"
            } else {
                tvTrade.text = selectIndustryCateName
            }
            // The list reloads only on a changed id: picking id 5 twice refreshes once, though the
            // name and label update each time.
            if (curIndustryCateId != selectIndustryCateId) {
                selectIndustryCateId = curIndustryCateId
                mViewModel.refreshIndustryCateId(selectIndustryCateId)
            }
        }
    }
}
