/*
 * Pager adapter that builds one zoomable PhotoView page for each image string and loads it through
 * GlideUtils as a file or not, depending on the flag.
 */
package ui.photoview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.briteria.main.R

import util.GlideUtils

class PhotoviewPagerAdapter(private val mContext: Context, private val mList: List<String>, private val mIsFile: Boolean) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page is keyed by its own root view, the same object that instantiateItem returns
        // and destroyItem removes.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.photoview_item, null)
        val photoView = view.findViewById<PhotoView>(R.id.flaw_img)
        // One flag, set for the whole adapter, picks the loader for every page.
        if (mIsFile) {
            GlideUtils.loadWholeFileImage(mContext, mList[position], photoView)
        } else {
            GlideUtils.loadWholeImage(mContext, mList[position], photoView)
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun getCount(): Int {
        return mList.size
    }

}
