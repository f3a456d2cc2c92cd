/*
 * Binds each teacher to a teacher_item row. It fills in the name, position and introduction, and
 * loads the teacher's image through GlideUtils into the row's image view.
 */
package ui.polyv_play_back.teacher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.Teacher
import util.GlideUtils

class TeacherAdapter(list: MutableList<Teacher>) : BaseQuickAdapter<Teacher, BaseViewHolder>(R.layout.teacher_item, list) {


    override fun convert(helper: BaseViewHolder?, item: Teacher?) {
        // A null holder or item skips binding for that row entirely.
        if (helper == null || item == null) return
        helper.setText(R.id.tvName, item.teacherName)
        helper.setText(R.id.tvPosition, item.position)
        helper.setText(R.id.tvDesc, item.introduce)
        GlideUtils.loadImage(mContext, item?.image, helper.getView(R.id.ivImage))


    }

}
