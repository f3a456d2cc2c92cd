/*
 * Binds a mixed list of schools and courses and picks each item's layout by its itemType: 0 gives
 * a school card and 1 a course row. Each type registers a different clickable child view.
 * ChildClickListener tells these apart by view id to choose between the school page and the course
 * web page. The span width of each cell comes from SpanSizeProvider.
 */
package ui.home_more

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SchoolInfo
import util.GlideUtils

//类型ItemType
//0 - 学校类型Item
//1 - 课程类型Item
class HomeMoreAdapter(list: List<SchoolInfo>) : BaseMultiItemQuickAdapter<SchoolInfo, BaseViewHolder>(list) {

    override fun convert(helper: BaseViewHolder?, item: SchoolInfo?) {
        if (helper == null || item == null) return
        when (item.itemType) {
            0 -> {
                helper.addOnClickListener(R.id.schoolDetailLayout)
                helper.setText(R.id.tvTitle, item.name)
                helper.setText(R.id.tvLevel, item.levelNames)
                // setGone with false hides tvSchool on school cards.
                helper.setGone(R.id.tvSchool, false)
                GlideUtils.loadRadiusImage(mContext, item.schoolCover, helper.getView(R.id.cv_cover) as ImageView)
            }
            1 -> {
                helper.addOnClickListener(R.id.rlContent)
                helper.setText(R.id.tvTitle, item.name)
                helper.setText(R.id.tvDesc, item.intro)
                GlideUtils.loadRadiusImage(mContext, item.specialtyCover, helper.getView(R.id.cv_cover) as ImageView)
            }
        }
    }

    init {
        addItemType(1, R.layout.home_more_item_content)
        addItemType(0, R.layout.home_item_content_2)

        //设置表格布局
        setSpanSizeLookup(SpanSizeProvider(this))
    }
}
