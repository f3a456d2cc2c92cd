/*
 * Feeds a ViewPager with a fixed list of fragments and tab titles, page i showing mFragments[i]
 * titled mTitles[i]; only the current page's fragment is resumed.
 */
package ui.news_list

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction

class NewsListPagerAdapter( fm: FragmentManager,private val mFragments: List<Fragment>,private val mTitles:List<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var mFragmentManager: FragmentManager?= fm
    init {
        mFragmentManager=fm
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        val trx: FragmentTransaction? = mFragmentManager?.beginTransaction()
        trx?.remove(fragment)
        super.destroyItem(container, position, `object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // mTitles needs at least as many entries as mFragments, since getCount uses the fragment
        // list's size.
        return mTitles[position]
    }
}
