/*
 * Routes clicks on child views in the school and course list. A course row opens that item's web
 * page, and a school card opens MajorListActivity with the school's id. The item at the clicked
 * position is read from the list passed in. The activity serves both as the context and as the
 * screen that starts the new one.
 */
package ui.home_more

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import contants.Constants
import model.SchoolInfo
import ui.major_list.MajorListActivity
import ui.web.openWeb

//item点击事件回调类，辅助adapter设置item点击回调
class ChildClickListener(private val items: List<SchoolInfo>, private val activity: HomeMoreActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.rlContent -> {
                //课程介绍
                if (items.size >= position) {
                    val item = items[position]
                    // A missing h5Url is passed on as an empty string, so the page is still
                    // opened.
                    openWeb(activity, item.h5Url ?: "")
                }
            }
            R.id.schoolDetailLayout -> {
                //学校
                if (items.isNotEmpty() && items.size >= position) {
                    val intent = Intent(activity, MajorListActivity::class.java)
                    intent.putExtra(Constants.Key.SELECTED_SCHOOL_ID, items[position].id)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
