/*
 * A state pager over a list of fragments that can be swapped. setNewFragments replaces the list
 * and notifies the pager. Because getItemPosition answers POSITION_NONE, the pager drops and
 * rebuilds every page instead of keeping the old ones.
 */
package ui.employment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Job list pages of the employment home (recommended / latest). setNewFragments replaces all
 * pages.
 */
class PostFragmentAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mFragments: List<Fragment> = fragments

    fun setNewFragments(fragments: List<Fragment>) {
        mFragments = fragments
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    /**
     * Without this, pages that were already created would stay on screen after setNewFragments.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
