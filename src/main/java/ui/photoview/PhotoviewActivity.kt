/*
 * Full-screen pager for a list of images passed in the intent. initData decodes the JSON list of
 * paths, builds the adapter with the file flag, jumps to the requested start page and keeps the
 * "n/total" label updated as pages change. The back button closes the screen through the
 * double-click filter.
 */
package ui.photoview

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.photoview_layout.*

import unnamed.MainBaseActivity

import util.GsonUtil
import util.NoneDoubleClick

class PhotoviewActivity: MainBaseActivity<PhotoviewViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Used as the label's total; it stays 0 if no list is decoded.
     */
    private var mListSize: Int = 0
    override fun initData() {
        //一组图片查看
        val isFile = intent?.getBooleanExtra(Constants.Key.PHOTOVIEW_IS_FILE,false) ?: false
        intent?.getStringExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH)?.let { it ->
            val picList = GsonUtil.jsonToList(it, String::class.java)
            picList?.let {
                mListSize = it.size
                val adapter = PhotoviewPagerAdapter(this, it,isFile)
                view_pager.adapter = adapter
            }
        }

        // Runs after the adapter is set so that the start page can be applied; start index 2 with
        // 5 images shows 3/5.
        intent?.getIntExtra(Constants.Key.PHOTOVIEW_CURRENT_POSITION, 0)?.let {
            view_pager.currentItem = it
            tvText.text = "${it+1}/$mListSize"
        }

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position is zero-based, so it is shifted by one for display.
                tvText.text = "${position+1}/$mListSize"
            }
        })
    }

    override fun getLayoutID(): Int {
        return R.layout.photoview_layout
    }

    override fun initViews() {
        setOnClickListener(this, ivBack)
    }

    override fun setStartsBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            ?.statusBarColor(R.color.black)
            ?.autoDarkModeEnable(true)
            ?.navigationBarColor("#ffffff")
            ?.navigationBarDarkIcon(false)
            ?.init()
    }

    override fun regObserver() {
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }


}
