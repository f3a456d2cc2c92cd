/*
 * Marks the clicked date as the only selected one in the shared list, republishes that list
 * through the view model, then loads that day's courses.
 */
package ui.new_study_center

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.StudyDate

class DateClickListener(
    private val dateList: MutableList<StudyDate>,
    private val fragment: NewStudyCenterFragment
) : BaseQuickAdapter.OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // All flags are cleared first so that exactly one date ends up selected.
        dateList.forEach {
            it.isSelected = false
        }
        dateList[position].isSelected = true
        fragment.mViewModel.dateLiveData.setValue { dateList }
        // A date with no value is requested as an empty string.
        fragment.mViewModel.getDayCourse(
            dateList[position].date ?: ""
        )
    }
}
