/*
 * Runs a job and company search screen that switches between a history view and a results view.
 * initViews wires up the search box, history tags and buttons, then shows the history layout.
 * initData fetches the job and company option lists and only then builds the two-page ViewPager. A
 * keyword submitted by Enter or by a history tag goes through showResultLayout, which publishes it
 * to the view model and saves it to history. Cancel either returns to the history layout or
 * finishes the activity, depending on isFinishPage.
 */
package ui.employment_search

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.employment_search_layout.*

import model.Event
import model.PostSearchListInfo
import model.ResumeCityDetail

import rx.rxDelay

import ui.employment_search.company.CompanyFragment
import ui.employment_search.job.JobFragment
import ui.resume_city_list.ResumeCityListActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.extended.hideKeyBoard
import util.extended.showKeyBoard
import util.obj.TextWatcherObj

import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter

class EmploymentSearchActivity : MainBaseActivity<EmploymentSearchViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Read from the launching intent in initViews and handed to both result fragments when the
     * pager is built; it is 0 when the extra is absent.
     */
    private var cityId = 0
    private var cityName = ""
    var mPostList: MutableList<PostSearchListInfo> = arrayListOf()
    var mCompanyList: MutableList<PostSearchListInfo> = arrayListOf()

    /**
     * A tab click sets the pager page directly; the onPageSelected call that follows restyles the
     * tabs again, which does no harm because resetTabView always yields the same state for the
     * same argument.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvPost -> {// 职位
                resetTabView(true)
                mViewPager.currentItem = 0
                EventBusUtil.sendStickyEvent(Event(Constants.EventCode.CLOSE_SCREEN_POP))
            }
            R.id.tvCompany -> {// 公司
                resetTabView(false)
                mViewPager.currentItem = 1
                EventBusUtil.sendStickyEvent(Event(Constants.EventCode.CLOSE_SCREEN_POP))
            }
            R.id.ivClear -> {// 清空搜索框内容
                edSearch.setText("")
            }
            // Clears history in three places: the visible tags, the stored JSON and the live data.
            // The empty list also makes the observer in regObserver repeat the first two steps.
            R.id.ivDelete -> {// 清空历史搜索
                flowLayout.adapter?.tagDatas = null
                flowLayout.onChanged()
                SharePreferenceUtil.getInstance().setValue(Constants.Key.EMPLOYMENTT_HISTORY_SEARCH_RECORD, "")
                mViewModel.historyRecordLiveData.setValue { arrayListOf() }
            }
            R.id.tvLocation -> {// 城市列表
                val intent = Intent(this, ResumeCityListActivity::class.java)
                intent.putExtra(Constants.Key.FROM_PAGE, 7);
                startActivity(intent)
            }
            // isFinishPage is false only while results are shown, so Cancel first steps back to
            // the history view and finishes the activity on the next press.
            R.id.tvCancel -> {
                if (isFinishPage)
                    finish()
                else
                    showDefaultLayout()
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.employment_search_layout
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        // A null city name shows as empty text.
        if (event.code == Constants.EventCode.EMPLOYMENTT_SEARCH_SELECT_CITY) {// 筛选城市信息
            tvLocation.text = (event.data as ResumeCityDetail).name?:""
        }
    }

    override fun initData() {
        ivImage.setImageResource(R.drawable.common_no_data)
        tvText.text = Constants.CommonStr.COMMON_NO_DATA
        // The pager is built inside the callback, so it has no adapter until the option lists
        // arrive.
        mViewModel.getCateListInfo { jobList, companyList ->
            mPostList = jobList
            mCompanyList = companyList
            initViewPager()
        }
    }

    override fun initViews() {
        setOnClickListener(this, tvLocation, tvCancel, ivDelete, ivClear, tvPost, tvCompany)
        intent?.let {
            cityId = it.getIntExtra(Constants.Key.CITY_ID, 0)
            cityName = it.getStringExtra(Constants.Key.CITY_NAME)
            if (cityName.isNotEmpty()) {
                tvLocation.text = cityName
            }
        }

        // Must be set before showDefaultLayout, because its tag adapter inflates history views
        // with it and otherwise returns tvRecord unchanged.
        mInflater = LayoutInflater.from(this)
        showDefaultLayout()
        // 监听键盘事件
        edSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter is consumed on both key down and key up, so the box gets no default Enter
                // handling, but the search runs only on ACTION_UP, giving one search per press.
                if (event?.action == KeyEvent.ACTION_UP) {
                    showResultLayout(edSearch.text.toString())
                }
                true
            } else {
                false
            }
        }
        // Restores the cursor that showResultLayout hid and moves it to the end; returning false
        // lets the EditText still process the touch.
        edSearch.setOnTouchListener { v, event ->
            if ((event?.action == MotionEvent.ACTION_UP)) {
                edSearch.setCursorVisible(true)
                edSearch.setSelection(edSearch.text.length)
            }
            false
        }
        // Shows the keyboard after a 100 ms delay instead of immediately during initViews.
        100L.rxDelay(TimeUnit.MILLISECONDS) {
            edSearch.showKeyBoard()
        }
        // 点击事件
        flowLayout.setOnTagClickListener { view, position, parent ->
            val record = historyList?.get(position) ?: return@setOnTagClickListener false
            edSearch.setText(record)
            showResultLayout(record)
            true
        }
        val textWatcherObj = TextWatcherObj()
        // The clear icon is visible only while the box holds text.
        textWatcherObj._onTextChanged { s, start, before, count ->
            if (s != null && s.isNotEmpty()) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
        }
        edSearch.addTextChangedListener(textWatcherObj)
    }

    var mInflater: LayoutInflater? = null
    /**
     * Snapshot of stored history taken in showDefaultLayout; tag positions index into it.
     */
    var historyList: List<String>? = null
    /**
     * Last inflated history tag; getView overwrites it on each call and returns it.
     */
    var tvRecord: TextView? = null
    private var isFinishPage = true

    /**
     *  初始化 viewpager，子模块信息初始化
     */
    fun initViewPager() {
        // Index 0 is the job page and index 1 the company page; onNoDoubleClick and onPageSelected
        // both depend on this order. Each fragment is created once, with the cityId and lists held
        // at this moment.
        val tabFragmentList = ArrayList<Fragment>()
        tabFragmentList.add(JobFragment(cityId, mPostList))
        tabFragmentList.add(CompanyFragment(cityId, mCompanyList))
        // With this behaviour only the visible fragment reaches the resumed state.
        mViewPager.adapter = object : FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return tabFragmentList[position]
            }

            override fun getCount(): Int {
                return tabFragmentList.size
            }
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    resetTabView(true)
                } else {
                    resetTabView(false)
                }
            }
        })
    }

    /**
     * 重置 tab 样式
     */
    private fun resetTabView(isSelectedJob: Boolean) {
        // The selected tab gets the accent colour, bold text and a visible underline, and the
        // other tab reverts. INVISIBLE keeps the hidden underline's space, so the layout does not
        // shift.
        if (isSelectedJob) {
            tvPost.setTextColor(Color.parseColor("#FF8129"))
            tvCompany.setTextColor(Color.parseColor("#333333"))
            linePost.visibility = View.VISIBLE
            lineCompany.visibility = View.INVISIBLE
            tvPost.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        } else {
            tvCompany.setTextColor(Color.parseColor("#FF8129"))
            tvPost.setTextColor(Color.parseColor("#333333"))
            lineCompany.visibility = View.VISIBLE
            linePost.visibility = View.INVISIBLE
            tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvPost.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

    /**
     * 切换视图 => 搜索结果视图
     */
    fun showResultLayout(keyWord: String) {
        // Publishing the keyword triggers the observer in regObserver; the keyword is also added
        // to history, which skips empty keywords.
        mViewModel.keyWordsLiveData.setValue { keyWord }
        mViewModel.setHistoryRecord(keyWord)
        flHistory.visibility = View.GONE
        llTabLayout.visibility = View.VISIBLE
        mViewPager.visibility = View.VISIBLE
        line.visibility = View.VISIBLE
        // Rewrites the box so that a record picked from the tags shows as the query.
        edSearch.setText(keyWord)
        edSearch.hideKeyBoard()
        edSearch.setCursorVisible(false)
        // Makes the next Cancel return to the history view instead of finishing.
        isFinishPage = false
    }

    /**
     * 切换视图 =》 搜索结果的默认视图
     */
    fun showDefaultLayout() {
        flHistory.visibility = View.VISIBLE
        llTabLayout.visibility = View.GONE
        mViewPager.visibility = View.GONE
        line.visibility = View.GONE
        // Clearing the text also hides the clear icon through the text watcher.
        edSearch.setText("")

        // getHistoryRecord also republishes history to the live data; when nothing is stored it
        // returns null and no new adapter is set.
        historyList = mViewModel.getHistoryRecord()
        historyList?.also { list ->
            flowLayout.adapter = object : TagAdapter<String>(list) {
                override fun getView(parent: FlowLayout, position: Int, t: String): TextView? {
                    if (mInflater != null) {
                        tvRecord = mInflater!!.inflate(R.layout.history_search_record, flowLayout, false) as TextView
                        tvRecord?.let { tvRecord ->
                            tvRecord.text = t
                        }
                    }
                    return tvRecord
                }

            }
        }
        isFinishPage = true
    }

    override fun regObserver() {
        // The keyword goes to the job and company result pages as a sticky event.
        observe(mViewModel.keyWordsLiveData, SendKeywordChangeAction)
        // Only an empty list triggers action here: it wipes the stored record and the visible
        // tags. getHistoryRecord publishes an empty list whenever storage is empty.
        observe(mViewModel.historyRecordLiveData) {
            if (it?.isEmpty() == true) {
                SharePreferenceUtil.getInstance().setValue(Constants.Key.EMPLOYMENTT_HISTORY_SEARCH_RECORD, "")
                flowLayout.adapter?.tagDatas = null
                flowLayout.onChanged()
            }
        }
    }
}
