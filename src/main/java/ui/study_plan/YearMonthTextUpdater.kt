/*
 * Callback that rewrites the year-month label from the view model's current year and month,
 * ignoring the value it is invoked with.
 */
package ui.study_plan

import com.briteria.main.R

internal class YearMonthTextUpdater(private val activity: StudyPlanActivity) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        updateYearMonth(value)
    }

    private fun updateYearMonth(value: Int?) {
        val year = activity.mViewModel.curYearLiveData.value
        val month = activity.mViewModel.curMonthLiveData.value
        val textView = activity.findViewById<android.widget.TextView>(R.id.tvYearMonth)
        // If either live data has no value yet, the label shows the word null in its place.
        textView.text = "${year}年${month}月"
    }
}
