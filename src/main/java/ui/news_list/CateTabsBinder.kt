/*
 * Builds the news-list tabs from fetched categories: appends them to the activity's cateList, adds
 * one tab per category name, creates one DetailFragment per category, then joins ViewPager and
 * TabLayout through NewsListPagerAdapter.
 */
package ui.news_list

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.briteria.main.R
import model.NewsCate
import ui.news_list.detail.DetailFragment

/**
 * 绑定type以及采集到的分类
 */
class CateTabsBinder(private val activity:NewsListActivity) : (List<NewsCate>?) -> Unit {
    override fun invoke(cateInfo: List<NewsCate>?) {
        // A null or empty result leaves the screen untouched.
        if (!cateInfo.isNullOrEmpty()) {
            activity!!.cateList.addAll(cateInfo)
            val titles = mutableListOf<String>()
            activity!!.cateList.forEach {
                titles.add(it.cateName ?: "")
            }
            // Titles, tabs and fragments share cateList's order, so index 2 gets both the title
            // and the catid of cateList[2].
            for (i in 0 until titles.size) {
                activity!!.findViewById<TabLayout>(R.id.mTabLayout).addTab(activity!!.findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(titles!![i]))
            }
            val fragments = ArrayList<Fragment>()
            for (i in 0 until titles.size) {
                val datail = DetailFragment()
                // A category with no catid gets 0.
                datail.catid = activity!!.cateList[i].catid ?: 0
                fragments.add(datail)
            }
            val mFragmentAdapter =
                NewsListPagerAdapter(activity!!.supportFragmentManager, fragments, titles)
            activity!!.findViewById<ViewPager>(R.id.mViewPager).setAdapter(mFragmentAdapter)
            // Joins tabs and pages, so the adapter must be set on the line above first.
            activity!!.findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(activity!!.findViewById<ViewPager>(R.id.mViewPager))
        }
    }
}
