/*
 * Forwards the loaded PersonalInfo, which may be null, to the activity's getPersonalInfoSuc so it
 * can be passed as a function value.
 */
package ui.personal_info

import model.PersonalInfo

class PersonalInfoSuccessRef(private val activity: PersonalInfoActivity) : (PersonalInfo?) -> Unit {

    override fun invoke(info: PersonalInfo?) {
        invokePersonalInfoSuc(info)
    }

    private fun invokePersonalInfoSuc(info: PersonalInfo?) {
        activity.getPersonalInfoSuc(info)
    }
}
