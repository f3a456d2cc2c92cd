/*
 * Configures a date dialog for the end time, calls setAddNow(true) unlike the start picker, and
 * sends the chosen date to EndTimeContentSetter.
 */
package ui.project_experience

import dialog.DateSelectDialog

// 配置结束时间选择器
class EndTimePicker(val activity : ProjectExperienceActivity) : (DateSelectDialog) -> Unit {
    override fun invoke(dialog: DateSelectDialog) {
        dialog.setTitle("结束时间")
        dialog.setAddNow(true)
        dialog.setDateSelectedFun(EndTimeContentSetter(this))
    }
}
