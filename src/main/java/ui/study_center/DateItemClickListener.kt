/*
 * Handles taps on the date strip: it selects only the tapped date, republishes the list and
 * requests that day's courses.
 */
package ui.study_center

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.StudyDate

class DateItemClickListener(
    val dates: MutableList<StudyDate>,
    val fragment: StudyCenterFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        dates.forEach {
            it.isSelected = false
        }
        dates[position].isSelected = true
        fragment.mViewModel.dateLiveData.setValue { dates }
        // A null date is sent as an empty string, the same value init uses for the first load.
        fragment.mViewModel.getDayCourse(dates[position].date ?: "")
    }
}
