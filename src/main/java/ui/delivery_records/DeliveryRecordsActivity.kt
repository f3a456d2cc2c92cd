/*
 * Shows delivery records in three tabs, one RecordsFragment for each status from 1 to 3, inside a
 * ViewPager. Each tab takes its label from titles, and each fragment loads its own list.
 */
package ui.delivery_records

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.briteria.main.R

import kotlinx.android.synthetic.main.delivery_records_layout.*

import unnamed.MainBaseActivity

/**
 * 投递记录列表
 * */
class DeliveryRecordsActivity : MainBaseActivity<DeliveryRecordsViewModel>() {

    /**
     * These are the tab labels by position. Index 0, 1 and 2 pair with the fragments given status
     * 1, 2 and 3, so this order must match the loop below.
     */
    private val titles = mutableListOf("待查阅","已查阅","已邀约")
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutID(): Int {
        return R.layout.delivery_records_layout
    }

    override fun initData() {
        for (i in 1..3) {
            val fragment = RecordsFragment()
            fragment.stutus = i
            fragments.add(fragment)
        }
        val adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments.get(position)
                }
                override fun getCount(): Int {
                    return fragments.size
                }
                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
        }
        mViewPager.adapter = adapter
        // Builds one tab for each page, labelled by getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager)
    }

    override fun initViews() {

    }

    override fun regObserver() {

    }
}
