/*
 * Shows the onboarding guide as a three-page ViewPager, with each page inflated from one item
 * layout and given its own image. Only the last page reveals a start button, which opens
 * MainActivity and closes the guide.
 */
package ui.guide

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.briteria.main.R
import ui.main.MainActivity
import unnamed.MainBaseActivity
import util.extended.inflate
import util.extended.setOnClick

class GuideActivity : MainBaseActivity<GuideViewModel>() {
    override fun getLayoutID() = R.layout.guide_layout

    override fun initData() {


    }

    override fun regObserver() {

    }

    override fun initViews() {
        initViewPage()
    }


    /**
     * All three page views are built up front and handed to GuideAdapter through mList before the
     * adapter is attached to the pager.
     */
    private fun initViewPage() {

        val viewList = ArrayList<View>()
        //引导页viewpager的三个图片判断哪个图片显示什么内容
        for (i in 1..3) {
            val guideView = inflate(this@GuideActivity,R.layout.guide_layout_item,null)
            val imageBtn = guideView.findViewById<ImageView>(R.id.ivImage)
            val tvStart = guideView.findViewById<TextView>(R.id.tvStart)

            when (i) {
                1 -> imageBtn.setImageResource(R.drawable.guide_1)
                2 -> imageBtn.setImageResource(R.drawable.guide_2)
                3 -> {
                    imageBtn.setImageResource(R.drawable.guide_3)
                    // Only page 3 makes tvStart visible. Pages 1 and 2 keep the item layout's
                    // default visibility.
                    tvStart.visibility = View.VISIBLE
                    //tvStart的点击事件
                    tvStart.setOnClick {
                        startActivity(Intent(this@GuideActivity, MainActivity::class.java))
                        // Finishing the guide removes it from the back stack, so pressing Back in
                        // MainActivity does not return here.
                        finish()
                    }
                }
            }
            viewList.add(guideView)
        }

        //实例化ViewPager的适配器
        val guideAdapter = GuideAdapter()
        guideAdapter.mList = viewList
        //绑定适配器
        findViewById<ViewPager>(R.id.mViewPager).adapter = guideAdapter
    }




}
