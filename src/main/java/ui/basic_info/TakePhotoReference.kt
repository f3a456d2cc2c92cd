/*
 * Wraps the activity's takePhoto as a function for the head image dialog's photo action.
 */
package ui.basic_info

internal class TakePhotoReference(private val activity: BasicInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.takePhoto()
    }
}
