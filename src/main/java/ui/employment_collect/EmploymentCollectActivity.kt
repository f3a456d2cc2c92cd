/*
 * Hosts a two-page pager of collected companies and jobs under two tab headers. Tapping a header
 * restyles both labels and moves the pager. Swiping reaches onPageSelected, which applies the same
 * styling, so the headers match the page whichever way it changes. The selected label gets the
 * orange gradient background and white text, while the other loses its background and turns grey.
 */
package ui.employment_collect

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.briteria.main.R
import kotlinx.android.synthetic.main.company_collect_layout.*
import ui.employment_collect.company.CompanyFragment
import ui.employment_collect.job.JobFragment
import unnamed.MainBaseActivity
import util.NoneDoubleClick

class EmploymentCollectActivity: MainBaseActivity<EmploymentCollectViewModel>(), NoneDoubleClick.NoneDoubleClickListener{
    override fun getLayoutID(): Int {
        return R.layout.company_collect_layout
    }

    /**
     * When the page actually changes, setting currentItem also fires onPageSelected, which repeats
     * this styling.
     */
    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.flCompany->{
                tvCompany.setBackgroundResource(R.drawable.orange_gradient_radius_17_bg)
                tvCompany.setTextColor(Color.WHITE)
                tvJob.background = null
                tvJob.setTextColor(Color.parseColor("#666666"))
                mViewPager.currentItem = 0
            }
            R.id.flJob->{
                tvJob.setBackgroundResource(R.drawable.orange_gradient_radius_17_bg)
                tvJob.setTextColor(Color.WHITE)
                tvCompany.background = null
                tvCompany.setTextColor(Color.parseColor("#666666"))
                mViewPager.currentItem = 1
            }
        }
    }

    override fun initData() {
        // Page indices follow insertion order: CompanyFragment is page 0 (flCompany) and
        // JobFragment is page 1 (flJob).
        val fragmentList = arrayListOf<Fragment>()
        val companyFragment = CompanyFragment()
        fragmentList.add(companyFragment)
        val jobFragment = JobFragment()
        fragmentList.add(jobFragment)
        // With this behaviour only the visible fragment is resumed and the other is held at
        // STARTED. Both fragments are created once here and reused for every getItem call.
        mViewPager.adapter = object: FragmentPagerAdapter(supportFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int) = fragmentList[position]

            override fun getCount() = fragmentList.size

        }
    }

    /**
     * This screen observes no LiveData.
     */
    override fun regObserver() {
    }

    override fun initViews() {
        // Routes taps on both headers to this activity as the NoneDoubleClick listener.
        setOnClickListener(this,flCompany,flJob)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every position other than 1 selects the company tab, so page 0 and any
                // unexpected index style it the same way.
                if (position == 1){
                    tvJob.setBackgroundResource(R.drawable.orange_gradient_radius_17_bg)
                    tvJob.setTextColor(Color.WHITE)
                    tvCompany.background = null
                    tvCompany.setTextColor(Color.parseColor("#666666"))
                }else{
                    tvCompany.setBackgroundResource(R.drawable.orange_gradient_radius_17_bg)
                    tvCompany.setTextColor(Color.WHITE)
                    tvJob.background = null
                    tvJob.setTextColor(Color.parseColor("#666666"))
                }
            }

        })
    }

}
