/*
 * Hosts two InterviewItemFragment tabs in a ViewPager linked to a TabLayout, one per interview
 * status.
 */
package ui.interview_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.briteria.main.R
import unnamed.MainBaseActivity

class InterviewListActivity : MainBaseActivity<InterviewListViewModel>() {
    override fun getLayoutID(): Int {
        return R.layout.interview_layout
    }

    override fun initViews() {

    }

    override fun regObserver() {

    }


    /**
     * Tab titles, matched to fragments by position: index 0 is status 1, index 1 is status 2.
     */
    private val titles = mutableListOf("待面试", "已结束")
    private val fragments = mutableListOf<Fragment>()
    override fun initData() {
        // i takes 1 and 2 and becomes each fragment's stutus; the loop count must match the size
        // of titles, or getPageTitle goes out of range.
        for (i in 1..2) {
            val file = InterviewItemFragment()
            file.stutus = i
            fragments.add(file)
        }

        findViewById<ViewPager>(R.id.mViewPager).apply {
            adapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        }

        // 关联TabLayout和Viewpager
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))
    }
}
