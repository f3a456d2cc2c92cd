/*
 * Pages a fixed list of NewsDetailFragment instances, letting only the visible page reach the
 * resumed state. Because every item reports POSITION_NONE, a notifyDataSetChanged call makes the
 * pager drop and recreate all of its pages.
 */
package ui.new_home2_1

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList
import ui.new_home2_1.news_detail.NewsDetailFragment

class NewsPagerAdapter(fm: FragmentManager, fragments: List<NewsDetailFragment>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds the caller's list as given; getItem indexes it directly, so a position outside its
     * size throws.
     */
    private var mFragments:List<NewsDetailFragment> = ArrayList()
    private var mFragmentManager:FragmentManager? = null

    init {
        mFragments = fragments
        mFragmentManager = fm
    }

    override fun getItem(position: Int): Fragment {
        return mFragments!![position]
    }

    override fun getCount(): Int {
        return mFragments!!.size
    }

    /**
     * POSITION_NONE tells the pager that no existing page keeps its place.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object the pager hands back must be a Fragment or the cast throws.
        val fragment = obj as Fragment
        val ft = mFragmentManager?.beginTransaction()
        ft?.let {
            it.remove(fragment)
        }
        super.destroyItem(container, position, obj)
    }

}
