/*
 * Handles a successful gender edit by hiding loading and updating the pvGender row's label.
 */
package ui.personal_info

import com.briteria.main.R
import widget.PersonalInfoView

class GenderEditSuccess(val parent: GenderSelected, val gender: Int) : (() -> Unit) {

    override fun invoke() {
        parent.parent.activity.loadingDialog.dismiss()
        // A gender of 1 shows the male label; any other value, including 0, shows the female
        // label.
        parent.parent.activity.findViewById<PersonalInfoView>(R.id.pvGender).setDetail(if (gender == 1) "男" else "女")
    }
}
