/*
 * Shows a paged, filterable list of job posts and passes user choices to PostListViewModel.
 * Filters change by three routes, and each ends in a ViewModel refresh method: the city through an
 * event bus event, the job category through a startActivityForResult round trip, and education,
 * salary and experience through a PostScreenPop built from options that initPop fetches.
 * regObserver attaches observers to the page and content LiveData. The internal methods
 * loadDataSuccess, loadDataFail, refreshComplete and setEmptyView update the adapter's load-more
 * footer, the pull-to-refresh header and the empty view. initData needs contentLivaData to already
 * hold a list, which the ViewModel sets in its init block.
 */
package ui.post_list

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import contants.Constants

import model.Event
import model.JobOptionDetail
import model.ResumeCityDetail

import pop.PostScreenPop

import ui.employment_search.EmploymentSearchActivity
import ui.post_detail.PostDetailActivity
import ui.post_select.PostSelectActivity
import ui.resume_city_list.ResumeCityListActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.extended.inflate
import util.toast
import widget.ClassifyTextView

class PostListActivity : MainBaseActivity<PostListViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Request code for the job-category picker; onActivityResult matches on it to read the chosen
     * category.
     */
    private val SELECT_JOB = 100

    /**
     * City id and name taken from the starting intent and forwarded to the search screen; the id
     * stays 0 when the intent has no such extra.
     */
    private var cityId = 0
    var adapter: PostListAdapter? = null
    private var cityName: String = ""
    /**
     * Built inside the initPop callback once the option request returns, so it is null until then.
     */
    private var screenPop: PostScreenPop? = null

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSearch -> {
                val intent = Intent(this, EmploymentSearchActivity::class.java)
                intent.putExtra(Constants.Key.CITY_ID, cityId)
                intent.putExtra(Constants.Key.CITY_NAME, cityName)
                startActivity(intent)
            }
            R.id.cvCity -> {
                val intent = Intent(this, ResumeCityListActivity::class.java)
                // FROM_PAGE 6 tags the city list as opened from this screen. It is started without
                // a request code, so no result reaches onActivityResult, and city changes are
                // handled in receiveEvent.
                intent.putExtra(Constants.Key.FROM_PAGE, 6)
                startActivity(intent)
            }
            R.id.cvPost -> {
                val intent = Intent(this, PostSelectActivity::class.java)
                intent.putExtra(Constants.Key.IS_FROM_POST_LIST, true)
                // Started for a result so that onActivityResult receives the chosen category under
                // SELECT_JOB.
                startActivityForResult(intent, SELECT_JOB)
            }
            R.id.cvScreen -> {
                // The label is marked selected even when the popup does not open; the dismiss
                // listener set in initPop resets its icon.
                findViewById<ClassifyTextView>(R.id.cvScreen).setTextSelected(true)
                // Shows the popup below the llSort bar only when it exists and is not already
                // open; before initPop's callback has run, the ?. call does nothing.
                if (screenPop == null || !screenPop!!.isShowing) {
                    screenPop?.showAsDropDown(findViewById<LinearLayout>(R.id.llSort))
                }
            }
        }
    }

    /**
     * Fetches the filter options and builds the popup from them; a null response or null field
     * becomes an empty list, so the popup is still created.
     */
    private fun initPop() {
        mViewModel.getCateListInfo {
            val saList = it?.salaryList ?: ArrayList<JobOptionDetail>()
            val eList = it?.eduList ?: ArrayList<JobOptionDetail>()
            val wList = it?.workExpList ?: ArrayList<JobOptionDetail>()
            // The constructor takes salary, education, experience, but the callback receives
            // education, salary, experience; any unset choice maps to code 0 before
            // refreshScreenData.
            screenPop = PostScreenPop(this, saList, eList, wList) { e, s, w ->
                val eduCode = e?.code ?: 0
                val salaryCode = s?.code ?: 0
                val workExpCode = w?.code ?: 0
                mViewModel.refreshScreenData(eduCode, salaryCode, workExpCode)
            }

            // Restores the Screen label's icon however the popup was closed.
            screenPop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    findViewById<ClassifyTextView>(R.id.cvScreen).setIconOrientation(false)
                }
            })
        }
    }

    override fun initData() {
        // Skips list setup if the ViewModel has no content list. The adapter wraps this same list
        // instance, and item clicks read positions from it.
        val list = mViewModel.contentLivaData.value ?: return
        val postListAdapter = PostListAdapter(list)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        // Fires for child views registered in PostListAdapter.convert; rlPost opens the detail
        // page, with a null jobId sent as 0.
        postListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rlPost -> {
                    val intent = Intent(this@PostListActivity, PostDetailActivity::class.java)
                    intent.putExtra(Constants.Key.JOB_ID, list[position].jobId ?: 0)
                    startActivity(intent)
                }
            }
        }
        postListAdapter.bindToRecyclerView(findViewById(R.id.rv_list))
        // Reaching the end of the list asks the ViewModel for the next page through loadData.
        postListAdapter.setOnLoadMoreListener({
            mViewModel.loadData()
        }, findViewById(R.id.rv_list))
        adapter = postListAdapter
    }

    override fun initViews() {
        setOnClickListener(this,
            findViewById<TextView>(R.id.tvSearch),
            findViewById<ClassifyTextView>(R.id.cvCity),
            findViewById<ClassifyTextView>(R.id.cvPost),
            findViewById<ClassifyTextView>(R.id.cvScreen)
        )
        initPop()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(RefreshListener(this))
        val intent = this.intent
        if (intent != null) {
            cityId = intent.getIntExtra(Constants.Key.CITY_ID, 0)
            cityName = intent.getStringExtra(Constants.Key.CITY_NAME) ?: ""
            // An empty name counts as no city: nothing is refreshed and the label keeps its layout
            // text, even if a nonzero id was passed.
            if (cityName.length > 0) {
                mViewModel.refreshCityId(cityId)
                findViewById<ClassifyTextView>(R.id.cvCity).setText(cityName)
            }
        }
    }

    private fun closeScreenPop() {
        if (screenPop != null && screenPop!!.isShowing) {
            screenPop!!.dismiss()
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, PostListObserver(this))
        observe(mViewModel.contentLivaData, DataListObserver(this))
    }

    /**
     * Dismisses an open popup when the activity stops so it is not left showing.
     */
    override fun onStop() {
        super.onStop()
        closeScreenPop()
    }

    override fun getLayoutID(): Int {
        return R.layout.post_list_layout
    }

    internal fun loadDataSuccess(isComplete: Boolean) {
        // When isComplete is true, load-more ends, and the gone flag is true when the total is
        // below 15, the ViewModel's page size. For example, 12 items give loadMoreEnd(true) and 30
        // give loadMoreEnd(false). Otherwise the footer is reset for the next load.
        if (isComplete) {
            val size = mViewModel.contentLivaData.value?.size ?: 0
            adapter?.loadMoreEnd(size < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    internal fun loadDataFail(error: String) {
        // Puts the load-more footer in its failed state, then shows the message as a toast.
        adapter?.loadMoreFail()
        error.toast()
    }

    internal fun refreshComplete() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Builds a no-data view and hands it to the adapter; nothing is shown if inflate returns null
     * or the adapter is not yet created.
     */
    internal fun setEmptyView() {
        val view = inflate(this, R.layout.common_no_data_view, null)
        if (view != null) {
            val tvText = view.findViewById<TextView>(R.id.tvText)
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            adapter?.setEmptyView(view)
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        // Only the city-selection code is handled. The cast requires the payload to be a
        // ResumeCityDetail and throws ClassCastException otherwise; a null cityId becomes 0.
        if (event.code == Constants.EventCode.POST_LIST_SELECT_CITY) {
            val city = event.data as ResumeCityDetail
            mViewModel.refreshCityId(city.cityId ?: 0)
            findViewById<ClassifyTextView>(R.id.cvCity).setText(city.name ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves every filter unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            SELECT_JOB -> {
                // Missing extras fall back to category 0 and empty label text.
                val jobCateId = data?.getIntExtra(Constants.Key.SELECT_JOB_JOBCATEID, 0) ?: 0
                val jobName = data?.getStringExtra(Constants.Key.SELECT_JOB_NAME) ?: ""
                mViewModel.refreshJobCateId(jobCateId)
                findViewById<ClassifyTextView>(R.id.cvPost).setText(jobName)
            }
        }
    }

    override fun setStartsBar() {
        // Sets a light status bar and a white navigation bar with dark icons; init runs only if
        // the chain returns non-null.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#F7F8FA")
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            ?.init()
    }
}
