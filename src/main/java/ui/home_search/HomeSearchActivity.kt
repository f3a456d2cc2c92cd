/*
 * Drives a search screen that switches between a default layout of saved history tags and a
 * results layout of four tabbed fragments. Pressing Enter or tapping a history tag calls
 * showResultLayout, which pushes the keyword into the view model, records it in history and swaps
 * which views are visible. Touching the search field, or pressing Cancel while results are shown,
 * calls showDefaultLayout, which reloads history from preferences into the tag layout.
 * isFinishPage records which layout is showing. Keyword changes go out as a sticky event carrying
 * this activity, and the history LiveData toggles the empty-state views.
 */
package ui.home_search

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import kotlinx.android.synthetic.main.home_search_layout.*
import model.Event
import rx.rxDelay
import ui.home_search.course.CourseFragment
import ui.home_search.news.NewsFragment
import ui.home_search.school.SchoolFragment
import ui.home_search.specialty.SpecialtyFragment
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.extended.hideKeyBoard
import util.extended.openKeyBoard
import util.obj.TextWatcherObj
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 搜索页面
 */
class HomeSearchActivity : MainBaseActivity<HomeSearchViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * True while the history layout is showing; Cancel then finishes the activity, and otherwise
     * it returns to the history layout.
     */
    private var isFinishPage = true
    var mInflater: LayoutInflater? = null
    var tvRecord: TextView? = null
    /**
     * Snapshot taken by showDefaultLayout and passed to the tag adapter, so a tag's click position
     * indexes the same entry here.
     */
    var historyList: List<String>? = null

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()

            R.id.tvCancel -> {
                if (isFinishPage) {
                    finish()
                } else {
                    showDefaultLayout()
                }
            }

            R.id.ivDelete -> {
                // Empties the tags, blanks the stored string so getHistoryRecord later returns
                // null, and clears the LiveData so the observer shows the no-data views.
                flowLayout.adapter.setTagDatas(null)
                flowLayout.onChanged()
                SharePreferenceUtil.getInstance()
                    .setValue(Constants.Key.HISTORY_SEARCH_RECORD, "")
                mViewModel.historyRecordLiveData.setValueProperty {
                    it.clear()
                }
            }

            R.id.ivClear -> {
                edSearch.setText("")
            }
        }
    }

    override fun initData() {
        ivImage.setImageResource(R.drawable.common_no_data)
        tvText.text = Constants.CommonStr.COMMON_NO_DATA
    }

    override fun initViews() {
        setOnClickListener(
            this, tvCancel, ivDelete, ivClear, ivBack
        )
        // Must be set before showDefaultLayout below, because the tag adapter's getView inflates
        // each tag through it.
        mInflater = LayoutInflater.from(this)

        //默认界面
        showDefaultLayout()
        edSearch.setOnKeyListener { v, keyCode, event ->
            //修改回车键功能
            // 先判断是哪个键，再根据事件判断反应时机
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only ACTION_DOWN triggers a search, so one Enter press searches once rather than
                // on both down and up; returning false leaves the key event unconsumed.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val s = edSearch.text.toString()
                    showResultLayout(s.trim())
                }
            }
            false
        }
        // Any touch on the field returns to history and clears the text; returning false lets the
        // EditText still handle the touch itself.
        edSearch.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                edSearch.isCursorVisible = true
                showDefaultLayout()
            }
            false
        })

        // Focus and keyboard are requested 100 ms later rather than inside initViews.
        rxDelay(100, TimeUnit.MILLISECONDS) {
            edSearch.requestFocus()
            edSearch.openKeyBoard()
        }


        flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(
                view: View?, position: Int,
                parent: FlowLayout?
            ): Boolean {
                // A null history list gives an empty keyword; setHistoryRecord ignores empty
                // strings, so nothing is stored. Returning true marks the click handled.
                val hotStr: String = historyList?.get(position) ?: ""
                showResultLayout(hotStr)
                return true
            }
        })

        val textWatcher = TextWatcherObj()
        // The clear button is visible only while the field holds text, so setText calls in the
        // layout switches also toggle it.
        textWatcher._onTextChanged { s, start, before, count ->
            //搜索框变化
            if (s != null && s.isNotEmpty()) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
        }
        edSearch.addTextChangedListener(textWatcher)


        initViewPager()
    }


    private fun initViewPager() {
        val mTitles = arrayOf("院校", "专业", "课程", "资讯")
        val tabFragmentList = ArrayList<Fragment>()
        tabFragmentList.add(SchoolFragment())
        tabFragmentList.add(SpecialtyFragment())
        tabFragmentList.add(CourseFragment())
        tabFragmentList.add(NewsFragment())
        // Fragments are created once and kept in the list, with titles in the same order; this
        // behaviour lets only the visible tab reach the resumed state.
        mViewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return tabFragmentList[position]
            }

            override fun getCount(): Int {
                return tabFragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitles[position]
            }
        }
        mTabLayout.setupWithViewPager(mViewPager)
    }

    /**
     * For example, "abc" sets the keyword LiveData (firing the sticky event), appends "abc" to
     * history, shows the tabs, puts "abc" back in the field (showing the clear button) and hides
     * the keyboard.
     */
    fun showResultLayout(keyWord: String) {
        mViewModel.keyWordsLiveData.setValue {
            keyWord
        }
        mViewModel.setHistoryRecord(keyWord)

        flHistory.visibility = View.GONE
        mTabLayout.visibility = View.VISIBLE
        mViewPager.visibility = View.VISIBLE
        edSearch.setText(keyWord)

        edSearch.hideKeyBoard()
        edSearch.isCursorVisible = false
        isFinishPage = false
    }

    fun showDefaultLayout() {
        flHistory.visibility = View.VISIBLE
        mTabLayout.visibility = View.GONE
        mViewPager.visibility = View.GONE
        // Clearing the text also hides the clear button through the watcher. getHistoryRecord both
        // returns the list and refreshes historyRecordLiveData, and the observer below reacts to
        // that.
        edSearch.setText("")
        historyList = mViewModel.getHistoryRecord()
        historyList?.also {
            flowLayout.adapter = object : TagAdapter<String>(it) {
                override fun getView(parent: FlowLayout, position: Int, s: String): TextView? {
                    // Each call inflates a fresh TextView and keeps the most recent one in
                    // tvRecord, which is what is returned.
                    mInflater?.let { inflater ->
                        tvRecord = inflater.inflate(
                            R.layout.history_search_record,
                            flowLayout, false
                        ) as TextView?
                        tvRecord?.text = s
                    }
                    return tvRecord
                }
            }
        }
        isFinishPage = true
    }

    override fun regObserver() {
        // Sticky, so a subscriber that registers after the keyword was set still receives the
        // latest event.
        observe(mViewModel.keyWordsLiveData) {
            EventBusUtil.sendStickyEvent(
                Event(
                    Constants.EventCode.HOME_SEARCH_KEYWORD_CHANGE,
                    this
                )
            )
        }
        observe(mViewModel.historyRecordLiveData) {
            // The lambda's receiver is the history list itself, so isEmpty checks the list.
            if (isEmpty()) {
                llNoDta.visibility = View.VISIBLE
                ivDelete.visibility = View.GONE
                tvTip.visibility = View.GONE
            } else {
                llNoDta.visibility = View.GONE
                ivDelete.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.home_search_layout
    }
}
