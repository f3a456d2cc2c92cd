/*
 * Shows a registered major's name, level and school from the launching intent, then loads its
 * courses by sid, handing getCourseBySid three callback objects built on this activity. A
 * non-empty result becomes one tab and one ListFragment page per term. An empty result or a
 * network failure hides the tabs and pager and fills llEmptyView instead. refreshComplete ends a
 * pull-to-refresh.
 */
package ui.registered_major

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.register_major_layout.*
import model.RegisteredMajorInfo
import unnamed.MainBaseActivity
import util.extended.inflate

class RegisteredMajorActivity : MainBaseActivity<RegisteredMajorViewModel>() {
    private var mFragmentAdapteradapter: FragmentAdapter? = null
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Survives reloads: onPageSelected updates it and each rebuild restores it, so a refresh while
     * on page 2 reopens page 2.
     */
    private var selectedItem = 0
    /**
     * Defaults to 0 when the intent lacks the extra.
     */
    var sid = 0

    override fun regObserver() {

    }

    override fun getLayoutID(): Int {
        return R.layout.register_major_layout
    }

    override fun initViews() {
        refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun initData() {
        // Nothing loads if intent is null, and a missing string extra prints as null inside its
        // label.
        intent?.let {
            tvName.text = "专业名称：${it.getStringExtra(Constants.Key.SPECIALTY_NAME)}"
            tvLevel.text = "专业层次：${it.getStringExtra(Constants.Key.SPECIALTY_LEVEL)}"
            tvSchool.text = "报考院校：${it.getStringExtra(Constants.Key.SPECIALTY_SCHOOL)}"
            sid = it.getIntExtra(Constants.Key.SPECIALTY_SID, 0)
            mViewModel.getCourseBySid(sid, InfoRef(this), NoNetRef(this), DoneRef(this))
        }
    }


    internal fun getInfoSuc(data: MutableList<RegisteredMajorInfo>) {

        if (data.isEmpty()) {
            noDataView()
        } else {
            llEmptyView.visibility = View.GONE
            mTabLayout.visibility = View.VISIBLE
            mViewPager.visibility = View.VISIBLE
            // Cleared first so that a reload replaces the pages instead of appending a second set.
            titles.clear()
            fragments.clear()
            for (info in data) {
                // A term with null courses gets neither a tab nor a page, which keeps titles and
                // fragments index-aligned. A term with empty courses still gets a page, which
                // shows ListFragment's empty view.
                info.courses?.let {
                    titles.add(info.termName ?: "")
                    val listFragment = ListFragment(it.toMutableList())
                    fragments.add(listFragment)
                }
            }

            // Zero or one title hides the tab strip; if every term was skipped, the pager is
            // visible but has no pages.
            if (titles.size <= 1) {
                mTabLayout.visibility = View.GONE
            } else {
                mTabLayout.visibility = View.VISIBLE
            }
            // Five or more tabs switch the tab layout to scrollable mode.
            if (titles.size > 4) {
                mTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }

            mFragmentAdapteradapter = FragmentAdapter(supportFragmentManager, fragments, titles)
            mViewPager.adapter = mFragmentAdapteradapter

            // Replaces any earlier listeners with one that only records the selected page.
            mViewPager.clearOnPageChangeListeners()
            mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    selectedItem = position
                }

            })
            // Restored before the tab layout is bound to the pager.
            mViewPager.currentItem = selectedItem
            mTabLayout.setupWithViewPager(mViewPager)
        }

    }

    internal fun refreshComplete() {
        // Only finishes a refresh that is in progress.
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }

    internal fun loadNoNetView() {
        llEmptyView.visibility = View.VISIBLE
        mTabLayout.visibility = View.GONE
        mViewPager.visibility = View.GONE
        // Emptied first so repeated failures never stack several views in the container.
        llEmptyView.removeAllViews()
        // If inflation yields null, the container stays visible but empty.
        val view = inflate(this, R.layout.no_net_view, null)
        view?.let {
            val tvReLoad = it.findViewById<TextView>(R.id.tvReLoad)
            tvReLoad.setOnClickListener(RetryClickListener(this))
            llEmptyView.addView(it)
        }
    }

    /**
     * Same layout switch as loadNoNetView, but with the no-data image and text and no retry
     * button.
     */
    private fun noDataView() {
        llEmptyView.visibility = View.VISIBLE
        mTabLayout.visibility = View.GONE
        mViewPager.visibility = View.GONE
        llEmptyView.removeAllViews()
        val view = inflate(this, R.layout.common_no_data_view, null)
        view?.let {
            val ivImage = it.findViewById<ImageView>(R.id.ivImage)
            val tvText = it.findViewById<TextView>(R.id.tvText)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            llEmptyView.addView(it)
        }
    }
}
