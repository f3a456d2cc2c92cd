/*
 * Adapter for the purchase-success grid. It maps each item's type to one of four layouts: 1 is the
 * top block with study and buy buttons, 2 a title, 3 a recommended course card and 4 a footer.
 * Only types 1 and 3 are bound in convert, and types 2 and 4 show their layouts as inflated.
 */
package ui.course_pay_suc

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CoursePaySucInfo
import util.DisplayUtils
import util.GlideUtils

class CoursePaySucAdapter(list: List<CoursePaySucInfo>) :
  BaseMultiItemQuickAdapter<CoursePaySucInfo, BaseViewHolder>(list) {
  private var itemSize = 0
  
  init {
    addItemType(1, R.layout.course_pay__suc_type_top)
    addItemType(2, R.layout.course_pay__suc_type_title)
    addItemType(3, R.layout.home_item_recommend_course)
    addItemType(4, R.layout.home_item_type_footer)
    // Width of one column: screen width minus 43dp, halved. For example, a 1080px screen at
    // density 3 makes 43dp 129px, which gives (1080-129)/2 = 475px.
    itemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(43f)) / 2
    setSpanSizeLookup(PaySucSpanSizeLookup(this))
  }
  
  override fun convert(helper: BaseViewHolder?, item: CoursePaySucInfo?) {
    helper?.let { holder ->
      item?.let {
        when (it.itemType) {
          1 -> {
            // These clicks reach the OnItemChildClickListener that the activity sets.
            holder.addOnClickListener(R.id.tvStudy, R.id.tvBuy)
          }
          3 -> {
            holder.addOnClickListener(R.id.cvRecommendCourse)
            // The fixed width keeps both cards in a row the same size, whatever their content.
            holder.itemView.layoutParams.width = itemSize
            holder.setText(R.id.tvCourseName, it.course?.courseName)
            holder.setText(R.id.tvCourseIntroduce, it.course?.intro)
            // A missing browse count shows as 0.
            holder.setText(R.id.tvLookTimes, (it.course?.browseNum ?: 0).toString())
            // A price of exactly 0f shows the free label; any other price is shown after the
            // currency sign.
            holder.setText(
              R.id.tvMoney, if (it.course?.price?.equals(0f) == true) "￥ 免费"
              else "￥ ${it.course?.price}"
            )
            GlideUtils.loadRadiusImage(mContext, it.course?.courseCover, holder.getView(R.id.ivCover), 10f)
            // Type 2 gets the video corner label; any other type, null included, gets the live
            // label.
            if (it.course?.type == 2) {
              holder.setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
            } else {
              holder.setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
            }
          }
          else -> {}
        }
      }
    }
  }
}
