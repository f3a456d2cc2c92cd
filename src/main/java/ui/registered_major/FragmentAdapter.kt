/*
 * Feeds a fixed list of fragments and their titles to a ViewPager, one page per list entry. The
 * pager reads both lists with the same page index.
 */
package ui.registered_major

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(
    fm: FragmentManager,
    private var mFragments: List<Fragment>,
    private var mTitles: List<String>,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mFragmentManager: FragmentManager? = null //Fragment管理器

    init {
        this.mFragmentManager = fm
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // mTitles needs at least as many entries as mFragments, or a valid page index throws
        // IndexOutOfBoundsException here.
        return mTitles[position]
    }

    /**
     * 反初始化
     * @param container View
     * @param position Int
     * @param object Object
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        mFragmentManager?.let { manager ->
            manager.beginTransaction()?.apply {
                this.remove(fragment)
            }
        }
        // The base class saves the page's state and removes the fragment in its own transaction.
        super.destroyItem(container, position, `object`)
    }

    /**
     * 用来更新所有Fragment页面
     */
    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so all
        // pages are rebuilt.
        return POSITION_NONE
    }
}
