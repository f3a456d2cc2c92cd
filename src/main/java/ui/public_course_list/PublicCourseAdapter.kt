/*
 * Binds each course to a grid cell with its name, its teacher, a snapshot image and a wcContent
 * click hook that CourseItemClickListener handles.
 */
package ui.public_course_list

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.PublicCourse

import util.DateUtil
import util.GlideUtils

/**
 * 公开课列表adapter
 */

class PublicCourseAdapter(data:List<PublicCourse>) : BaseQuickAdapter<PublicCourse,
        BaseViewHolder>(R.layout.public_course_item, data) {
    override fun convert(helper: BaseViewHolder?, item: PublicCourse?) {
        helper?.let { holder ->
            item?.let { data ->
                holder.addOnClickListener(R.id.wcContent)
                holder.setText(R.id.tvCourseName, data.liveName ?: "")
                holder.setText(R.id.tvTeacherName, data.opName ?: "")
                // The timestamp makes the URL different on each bind, so snapshot S becomes
                // S?time=T and the image is loaded again instead of being served from cache.
                val picUrl = data.snapshot + "?time=" + DateUtil.getTimeStamp()
                GlideUtils.loadImage(mContext, picUrl, holder.getView<View>(R.id.ivPic) as ImageView)
            }
        }
    }
}
