/*
 * Handles child-view taps in the study center list: a tap on clContent opens the course detail,
 * and a tap on rlStartStudy opens RegisteredMajorActivity for that item's specialty.
 */
package ui.new_study_center

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.NewStudyCenterListInfo
import ui.registered_major.RegisteredMajorActivity
import util.ActionUtil

class StudyCenterItemClickListener(val context: Context, val adapter: NewStudyCenterAdapter, val list: List<Any>, val fragment: NewStudyCenterFragment): BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Dispatches on the tapped child's id; any other id does nothing.
        when(view.id) {
            //跳转课程详情
            R.id.clContent -> ActionUtil.getCourseDetailByCourseId(context, (list[position] as NewStudyCenterListInfo).course?.courseId ?: 0)
            R.id.rlStartStudy -> {
                // Each specialty field is passed as an extra, falling back to 0 or an empty string
                // when special or the field is null.
                val intent = Intent(fragment.context, RegisteredMajorActivity::class.java)
                intent.putExtra(Constants.Key.SPECIALTY_SID, (list[position] as NewStudyCenterListInfo).special?.sid ?: 0)
                intent.putExtra(Constants.Key.SPECIALTY_SCHOOL, (list[position] as NewStudyCenterListInfo).special?.schoolName ?: "")
                intent.putExtra(Constants.Key.SPECIALTY_LEVEL, (list[position] as NewStudyCenterListInfo).special?.levelName ?: "")
                intent.putExtra(Constants.Key.SPECIALTY_NAME, (list[position] as NewStudyCenterListInfo).special?.specialtyName ?: "")
                fragment.startActivity(intent)
            }
        }
    }
}
