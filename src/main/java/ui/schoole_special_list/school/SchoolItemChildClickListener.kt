/*
 * Opens SchoolMajorActivity for a school when the cvSchool child view of a list row is clicked,
 * passing the school's id as an extra.
 */
package ui.schoole_special_list.school

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.SchoolDetail
import ui.school_major.SchoolMajorActivity

internal class SchoolItemChildClickListener(
    private val schools: MutableList<SchoolDetail>,
    private val fragment: SchoolFragment
) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Clicks on any other child view id do nothing.
        when (view.id) {
            R.id.cvSchool -> {
                // The position indexes the shared schools list, so that list must match the
                // adapter's rows; a position out of range throws. A null nschoolId is sent as 0.
                val schoolId = schools[position].nschoolId ?: 0
                Intent(
                    fragment.context,
                    SchoolMajorActivity::class.java
                ).apply {
                    putExtra(
                        Constants.Key.SELECTED_SCHOOL_ID,
                        schoolId
                    )
                }.also {
                    fragment.startActivity(
                        it
                    )
                }
            }
        }
        }
}
