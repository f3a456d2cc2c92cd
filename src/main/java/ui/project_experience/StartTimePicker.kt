/*
 * Configures a date dialog for the start time and sends the result to StartTimeContentSetter;
 * unlike EndTimePicker, it never calls setAddNow.
 */
package ui.project_experience

import dialog.DateSelectDialog

// 配置开始时间选择器
class StartTimePicker(val activity : ProjectExperienceActivity) : (DateSelectDialog) -> Unit {
    override fun invoke(dialog: DateSelectDialog) {
        dialog.setTitle("开始时间")
        dialog.setDateSelectedFun(StartTimeContentSetter(this))
    }
}
