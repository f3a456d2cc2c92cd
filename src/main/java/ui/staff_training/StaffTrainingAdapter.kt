/*
 * Binds each TopCourse into a course_list_item row through BaseQuickAdapter's convert. It fills
 * the name, intro and browse count (0 when null), hides the price, and shows the live badge and
 * its drawable only when isLive is 1. It then loads the cover with 10f rounded corners and picks
 * the corner label by type. It registers rlCourse as a child click so the activity's item-child
 * listener receives taps.
 */
package ui.staff_training

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopCourse
import util.GlideUtils

class StaffTrainingAdapter(
    data: MutableList<TopCourse>
) : BaseQuickAdapter<TopCourse, BaseViewHolder>(
    R.layout.course_list_item, data) {

    override fun convert(helper: BaseViewHolder?, item: TopCourse?) {
        helper?.run {
            item?.let {
                addOnClickListener(R.id.rlCourse)
                setText(R.id.tvCourseName, it.courseName)
                setText(R.id.tvCourseIntroduce, it.intro)
                setText(R.id.tvLookTimes, (it.browseNum ?: 0).toString())
                setGone(R.id.tvMoney, false)
                /** 如果是直播进行直播布局操作 */
                if(it.isLive==1){
                    // In setGone the boolean means visible: true shows the view and false hides
                    // it.
                    setGone(R.id.tvLiving, true)
                    setGone(R.id.ivLive, true)
                    GlideUtils.loadDrawable(mContext,
                        R.drawable.view_living,
                        getView<ImageView>(R.id.ivLive)
                    )
                }else{
                    // Both branches set visibility so a recycled row never keeps the live badge
                    // from an earlier item.
                    setGone(R.id.tvLiving, false)
                    setGone(R.id.ivLive, false)
                }
                GlideUtils.loadRadiusImage(mContext,
                    it.courseCover,
                    getView<ImageView>(R.id.ivCover),
                    10f
                )
                // Only type 2 gets the video label. A null type makes compareTo yield null, which
                // falls through to the live label.
                if (it.type?.compareTo(2) == 0) {
                    setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                } else {
                    setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                }
            }
        }
    }
}
