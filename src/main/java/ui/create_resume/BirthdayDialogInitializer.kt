/*
 * Sets up a date dialog with its title so the chosen date string shows in the bvBirthday row; an
 * instance can be passed directly as a (DateSelectDialog) -> Unit initializer.
 */
package ui.create_resume

import com.briteria.main.R
import dialog.DateSelectDialog
import widget.BasicInfoItemView

class BirthdayDialogInitializer(
    private val activity: CreateResumeActivity
) : (DateSelectDialog) -> Unit {
    override fun invoke(dialog: DateSelectDialog) = setupDialog(dialog)

    fun setupDialog(dialog: DateSelectDialog) {
        dialog.setTitle("出生日期")
        dialog.setDateSelectedFun { selDate ->
            activity.findViewById<BasicInfoItemView>(R.id.bvBirthday).setContent(selDate)
        }
    }
}
