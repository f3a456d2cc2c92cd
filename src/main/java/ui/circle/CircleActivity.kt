/*
 * Shows circle article categories as a horizontal tab strip above a ViewPager that holds one
 * ArticleFragment per category, plus a post button. initData attaches the pager adapter and reads
 * the starting tab. initViews asks CircleViewModel for categories, and the result callback
 * rebuilds the tab data, fragments and tab views. Tab clicks, page swipes and the first layout of
 * the tabs all go through refreshTabStatus, which styles the tabs, moves the pager and scrolls the
 * strip.
 */
package ui.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.circle_layout.*

import model.CircleCategory

import ui.circle_home.CircleFragmentAdapter
import ui.circle_home.article.ArticleFragment
import ui.login.LoginActivity
import ui.publish_post.PublishPostActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DisplayUtils
import util.NoneDoubleClick

class CircleActivity : MainBaseActivity<CircleViewModel>(), NoneDoubleClick.NoneDoubleClickListener {


    /**
     * Null until initViewPager runs; the safe call in getCircleHomeCategoryInfoSuc then skips
     * handing fragments to the pager.
     */
    private var mFragmentAdapteradapter: CircleFragmentAdapter? = null
    var fragments: MutableList<ArticleFragment> = mutableListOf()
    /**
     * Filled from each tab's post callback, so it lags behind mTabDataList until every tab has
     * been laid out; refreshTabStatus uses that gap as its readiness check.
     */
    var mTabList: MutableList<RelativeLayout> = mutableListOf()

    private var scrollViewWidth = 0
    private var mTabDataList: MutableList<CircleCategory> = mutableListOf()

    /**
     * Tab to select once the tabs are laid out, taken from the launching intent; it defaults to 0.
     */
    var initPosition = 0

    override fun getLayoutID(): Int {
        return R.layout.circle_layout
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivPost -> {
                if (HyUserUtil.get().isLogin()) {
                    val curPage = mViewPager.currentItem
                    val intent = Intent(this, PublishPostActivity::class.java)
                    // getOrNull covers a pager with no loaded categories: with an empty list the
                    // extras fall back to id 0 and an empty name.
                    intent.putExtra(Constants.Key.CIRCLET_CATEGORY_ID, mTabDataList.getOrNull(curPage)?.categoryId ?: 0)
                    intent.putExtra(Constants.Key.CIRCLET_CATEGORY_NAME, mTabDataList.getOrNull(curPage)?.categoryName ?: "")
                    startActivity(intent)
                }else{
                    startActivity(Intent(this,LoginActivity::class.java))
                }
            }

        }
    }

    override fun initData() {
        initViewPager()
        intent?.let {
            it.let {
                initPosition = it.getIntExtra(Constants.Key.CIRCLET_DETAIL_POSITION, 0)
            }
        }
    }

    override fun initViews() {
        setOnClickListener(this, ivPost)
        mViewModel.getCircleHomeCategoryInfo(::getCircleHomeCategoryInfoSuc)
    }

    override fun regObserver() {
    }

    /**
     * An empty or null result hides the strip and leaves the existing tabs and fragments
     * untouched. Otherwise fragments are rebuilt in category order, so fragment i, tab i and page
     * i all refer to the same category, and a null categoryId becomes 1.
     */
    fun getCircleHomeCategoryInfoSuc(categoryVo: List<CircleCategory>?) {
        if (!categoryVo.isNullOrEmpty()) {
            horizontal_scrollView.visibility = View.VISIBLE
            mTabDataList.clear()
            mTabList.clear()
            fragments.clear()
            mTabDataList.addAll(categoryVo)
            fragments = mutableListOf()
            for (i in 0 until mTabDataList.size) {
                val listFragment = ArticleFragment(mTabDataList[i].categoryId ?: 1)
                fragments.add(listFragment)
            }
            initTab()
            mFragmentAdapteradapter?.setNewFragments(fragments)
        } else {
            horizontal_scrollView.visibility = View.GONE
        }
    }

    private fun initViewPager() {
        mFragmentAdapteradapter = CircleFragmentAdapter(supportFragmentManager, fragments)
        mViewPager.adapter = mFragmentAdapteradapter
        mViewPager.offscreenPageLimit = 1
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swipes arrive here, and so do programmatic changes made in refreshTabStatus. That
            // call then runs again for the same index, and the second run does not fire again
            // because the pager is already on that page.
            override fun onPageSelected(position: Int) {
                refreshTabStatus(position)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTab() {
        mTabList = mutableListOf()
        // Clears old tab views so that repeated results don't stack tabs; the index loop in
        // refreshTabStatus relies on child i matching category i.
        tab_list_view.removeAllViews()
        scrollViewWidth = DisplayUtils.getScreenWidth()
        val size = mTabDataList.size
        val marginTop = DisplayUtils.dp2px(5f)
        for (i in 0 until size) {
            val data = mTabDataList[i]
            val item = LayoutInflater.from(this).inflate(
                R.layout.circle_home_tab_layout,
                tab_list_view, false
            ) as RelativeLayout
            val tv = item.findViewById<TextView>(R.id.tv)
            val line = item.findViewById<View>(R.id.line)
            tv.text = data.categoryName
            // Runs after layout so that tv.width is real. The underline gets the text's width and
            // a height of 5dp, and its negative top margin lifts it 5dp to overlap the bottom of
            // the text. Every callback calls refreshTabStatus, but only the one that completes
            // mTabList passes its size check.
            tv.post {
                mTabList.add(item)
                val lineParams =
                    RelativeLayout.LayoutParams(tv.width, marginTop)
                lineParams.setMargins(0, -marginTop, 0, 0)
                lineParams.addRule(RelativeLayout.BELOW, R.id.tv)
                line.layoutParams = lineParams
                refreshTabStatus(initPosition)

            }
            item.setOnClickListener {
                // Tapping the tab already shown refreshes its fragment instead of selecting it
                // again.
                if (i == mViewPager.currentItem) {
                    fragments[i].refresh()
                } else {
                    refreshTabStatus(i)
                }
            }
            tab_list_view.addView(item)
        }
    }

    private var mOffset = 0
    fun refreshTabStatus(index: Int) {
        // Returns until every tab has been measured and added to mTabList.
        if (mTabList.size != mTabDataList.size) {
            return
        }
        val childCount = tab_list_view.childCount
        for (i in 0 until childCount) {
            val childItem = tab_list_view.getChildAt(i) as RelativeLayout
            // Assumes circle_home_tab_layout puts the underline first and the TextView second.
            val line = childItem.getChildAt(0)
            val tv = childItem.getChildAt(1) as TextView
            if (i == index) {
                line.visibility = View.VISIBLE
                tv.textSize = 18f
                tv.setTypeface(tv.typeface, Typeface.BOLD)
            } else {
                line.visibility = View.GONE
                tv.textSize = 16f
                tv.setTypeface(null)
            }
        }
        mViewPager.currentItem = index
        val tab = mTabList[index]
        mOffset = horizontal_scrollView.scrollX
        // mOffset is the current horizontal scroll of the tab strip. Example: with a width
        // of 1080, mOffset 0 and tab.right 1200, it scrolls by 120 and mOffset becomes 120.
        if (scrollViewWidth + mOffset < tab.right) {
            horizontal_scrollView.smoothScrollBy(
                tab.right - (scrollViewWidth + mOffset),
                0
            )
            mOffset += tab.right - (scrollViewWidth + mOffset)
        }
        // This second pass handles a tab that sits past the left edge: with mOffset 300 and
        // tab.left 100, the strip scrolls by -200 and mOffset becomes 100.
        if (mOffset > tab.left) {
            horizontal_scrollView.smoothScrollBy(tab.left - mOffset, 0)
            mOffset += tab.left - mOffset
        }
    }

}
