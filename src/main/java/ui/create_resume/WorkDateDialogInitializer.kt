/*
 * Gives the year-month dialog a fixed title and writes the chosen date string into bvWorkDate;
 * unlike salary, the date is not saved on the activity.
 */
package ui.create_resume

import com.briteria.main.R
import dialog.YearMonthSelectDialog
import widget.BasicInfoItemView

class WorkDateDialogInitializer(private val activity: CreateResumeActivity) : (YearMonthSelectDialog) -> Unit {
    override fun invoke(it: YearMonthSelectDialog) {
        it.title = "开始工作时间"
        it.dateSelectedFun = { date ->
            activity.findViewById<BasicInfoItemView>(R.id.bvWorkDate)
                .setContent(date)
        }
    }
}
