/*
 * Opens the web page of a tapped specialty row.
 */
package ui.school_major

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SpecialtyDetail1
import ui.web.openWeb

class SpecialtyClickListener(
    private val specialties: List<SpecialtyDetail1>,
    private val activity: SchoolMajorActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when(view.id){
            R.id.rlSpecial->{
                // The position indexes the list shared with the adapter, and a null h5Url is
                // passed to openWeb as an empty string.
                activity.openWeb(specialties[position].h5Url ?: "")
            }
        }
    }

}
