/*
 * Shows a screen with a back button, an orientation toggle and two tabs over a ViewPager, each
 * page a DetailFragment. initViews registers the click handler for the four controls, reads the
 * pull address from the launching intent into PULL_URL, then builds the pager. Tab taps and pager
 * swipes both go through refreshTabStatus, so the tab header and the visible page stay in step
 * whichever way the user moves.
 */
package ui.qiniu

import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.pl_video_view.*

import ui.qiniu.detail.DetailFragment

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.PolyvScreenUtils

class PLVideoViewActivity : MainBaseActivity<PLVideoViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    //直播 回放区别
    private val mIsLiveStreaming = true

    /**
     * Starts empty and is filled in initViews from the intent extra stored under
     * Constants.Key.PULL_DATA.
     */
    private var PULL_URL = ""
    /**
     * Dispatches by view id; any view other than the four registered in initViews matches no
     * branch and does nothing.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivLand -> {
                if (PolyvScreenUtils.isLandscape(this)) {
                    changeToFullPortrait()
                } else {
                    changeToFullScreen()
                }
            }
            R.id.llTab1 -> {
                // The header is repainted before the pager moves. If the page actually changes,
                // onPageSelected calls refreshTabStatus again with the same index, which leaves
                // the same state.
                refreshTabStatus(0)
                mViewPager.currentItem = 0
            }
            R.id.llTab2 -> {
                refreshTabStatus(1)
                mViewPager.currentItem = 1
            }
        }
    }

    private fun changeToFullPortrait() {
    }

    private fun changeToFullScreen() {
    }

    override fun initData() {

    }

    override fun initViews() {
        // Binds this activity as the listener for all four controls, so onNoDoubleClick receives
        // their taps.
        setOnClickListener(this,ivBack,ivLand,llTab1,llTab2)
        intent?.let {
            PULL_URL = it.getStringExtra(Constants.Key.PULL_DATA)
        }

        initViewPager()
        initVideoView()
    }

    private fun initVideoView() {

    }


    override fun setStartsBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.black)
                .statusBarColor(R.color.black)
                .autoDarkModeEnable(true)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                ?.init()
    }

    private fun initViewPager() {
        // Both pages are separate DetailFragment instances created up front, and the adapter reads
        // from this captured list, so getCount is always 2.
        val fragments = arrayListOf<Fragment>(DetailFragment(), DetailFragment())
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab header in sync when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                refreshTabStatus(position)
            }
        })
    }

    /**
     * Gives the tab at index status the accent color and a visible underline, and resets the other
     * tab to the plain color with its underline gone. Any index other than 0 or 1 changes nothing,
     * which fits the two-page adapter.
     */
    private fun refreshTabStatus(status: Int) {
        when (status) {
            0 -> {
                tvTab1.setTextColor(Color.parseColor("#FF8129"))
                line1.visibility = View.VISIBLE
                tvTab2.setTextColor(Color.parseColor("#333333"))
                line2.visibility = View.GONE
            }
            1 -> {
                tvTab2.setTextColor(Color.parseColor("#FF8129"))
                line2.visibility = View.VISIBLE
                tvTab1.setTextColor(Color.parseColor("#333333"))
                line1.visibility = View.GONE
            }
        }
    }


    override fun regObserver() {

    }


    override fun getLayoutID(): Int = R.layout.pl_video_view

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }



    override fun onDestroy() {
        super.onDestroy()
    }
}
