package ui.circle_home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the circle's article categories. setNewFragments replaces all pages.
 */
class CircleFragmentAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mFragments: List<Fragment> = fragments

    fun setNewFragments(fragments: List<Fragment>) {
        mFragments = fragments
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    /** Every page counts as changed, so setNewFragments rebuilds them all. */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
