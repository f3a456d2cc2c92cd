/*
 * Binds each course in the search results to a list row, filling in the name, intro, view count,
 * price, live badge, cover and corner label. The row's course area is registered as a child click
 * target, so taps reach the adapter's item-child click listener.
 */
package ui.home_search.course

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopCourse
import util.GlideUtils

class CourseAdapter(data: List<TopCourse>)
    : BaseQuickAdapter<TopCourse, BaseViewHolder>(R.layout.course_list_item, data) {

    override fun convert(helper: BaseViewHolder?, item: TopCourse?) {
        if(helper == null || item == null) return
        
        helper.addOnClickListener(R.id.rlCourse)
        helper.setText(R.id.tvCourseName, item.courseName)
        helper.setText(R.id.tvCourseIntroduce, item.intro)
        // A missing view count shows as 0.
        helper.setText(R.id.tvLookTimes, (item.browseNum ?: 0).toString())
        
        // A zero price shows the free label; any other price, e.g. 12.5, shows as ￥ 12.5.
        val money = if (item.price == 0f) "￥ 免费" else "￥ ${item.price}"
        helper.setText(R.id.tvMoney, money)
        
        val isLive = item.isLive
        // setGone's flag means visible: an isLive of 1 shows the live text and icon, and null or
        // any other value hides them.
        if (isLive != null && isLive == 1) {
            helper.setGone(R.id.tvLiving, true)
            helper.setGone(R.id.ivLive, true)
            GlideUtils.loadDrawable(mContext, R.drawable.view_living, helper.getView(R.id.ivLive) as ImageView)
        } else {
            helper.setGone(R.id.tvLiving, false)
            helper.setGone(R.id.ivLive, false)
        }
        
        GlideUtils.loadRadiusImage(mContext, item.courseCover, helper.getView(R.id.ivCover) as ImageView, 10f)
        
        val type = item.type
        // Any type except 2, null included, gets the live corner label; only type 2 gets the video
        // label.
        if (type != 2) {
            helper.setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
        } else {
            helper.setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
        }
    }
}
