/*
 * Hosts a two-page pager, with the school list at position 0 and the special list at position 1,
 * under two tab labels that mirror the current page. A tab tap recolors the tabs and moves the
 * pager. A swipe reaches the same refreshTabStatus through the page listener, so both paths leave
 * the same tab highlighted. The other header buttons close the screen, open the search screen, or
 * pass a fixed chat address to openWeb.
 */
package ui.schoole_special_list

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.briteria.main.R
import kotlinx.android.synthetic.main.school_special_list.*
import ui.home_search.HomeSearchActivity
import ui.schoole_special_list.school.SchoolFragment
import ui.schoole_special_list.special.SpecialFragment
import ui.web.openWeb
import unnamed.MainBaseActivity
import util.NoneDoubleClick

class SchoolSpecialListActivity: MainBaseActivity<SchoolSpecialListViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID() = R.layout.school_special_list

    override fun initViews() {
        // All five header views share this activity's onNoDoubleClick, so a view does something
        // only if its id has a branch there.
        setOnClickListener(this, *arrayOf(ivBack, ivSearch, tvSchool, tvSpecial,ivCustomer))

        initViewPager()
    }

    override fun initData() {
    }

    override fun regObserver() {
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivCustomer ->{
                openWeb("http://live.easyliao.com/live/chat.do?c=YOUR_COMPANY_ID&g=YOUR_GROUP_ID&config=YOUR_CONFIG_ID&ref=appzx")
            }
            R.id.ivBack -> {
                finish()
            }

            R.id.ivSearch -> {
                startActivity(Intent(this, HomeSearchActivity::class.java))
            }

            R.id.tvSchool -> {
                // The tab is recolored before the page moves. If the page actually changes,
                // onPageSelected repeats the same recoloring and reaches the same state.
                refreshTabStatus(0)
                mViewPager.currentItem = 0
            }

            R.id.tvSpecial -> {
                refreshTabStatus(1)
                mViewPager.currentItem = 1
            }
        }
    }

    private fun initViewPager() {
        // The order of this list fixes the positions: index 0 is the school page and index 1 the
        // special page. These match the 0 and 1 used by the tab clicks and by refreshTabStatus.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(SchoolFragment())
        fragmentList.add(SpecialFragment())

        // With this behavior only the visible fragment is resumed. The neighbor page is kept but
        // stays merely started, so its onResume runs only once it is selected.
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }

        mViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                refreshTabStatus(position)
            }
        })
    }

    /**
     * Only positions 0 and 1 are handled, and any other value leaves both tabs unchanged. The
     * selected tab gets the highlight text color and the rounded white background. The other tab
     * gets grey text and a fully transparent background.
     */
    private fun refreshTabStatus(position: Int) {
        when (position) {
            0 -> {
                tvSchool.setTextColor(Color.parseColor("#FF8129"))
                tvSchool.setBackgroundResource(R.drawable.white_radius_15_bg)

                tvSpecial.setTextColor(Color.parseColor("#A0A0A0"))
                tvSpecial.setBackgroundColor(Color.argb(0, 0, 0, 0))
            }

            1 -> {
                tvSpecial.setTextColor(Color.parseColor("#FF8129"))
                tvSpecial.setBackgroundResource(R.drawable.white_radius_15_bg)

                tvSchool.setTextColor(Color.parseColor("#A0A0A0"))
                tvSchool.setBackgroundColor(Color.argb(0, 0, 0, 0))
            }
        }
    }
}
