/*
 * Writes the selected date string into the birthday row, reaching the activity through the setup
 * object's activity field.
 */
package ui.basic_info

import com.briteria.main.R
import widget.BasicInfoItemView
import widget.content

internal class BirthdaySelected(private val activity: BirthdayDialogSetup) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.activity.findViewById<BasicInfoItemView>(R.id.bvBirthday).content = date
    }
}
