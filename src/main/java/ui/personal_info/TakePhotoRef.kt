/*
 * Callback object that forwards a parameterless call to the activity's takePhoto method.
 */
package ui.personal_info

class TakePhotoRef(private val activity: PersonalInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.takePhoto()
    }

}
