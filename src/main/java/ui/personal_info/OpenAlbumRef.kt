/*
 * Callback object that forwards a parameterless call to the activity's openAlbum method.
 */
package ui.personal_info

class OpenAlbumRef(private val activity: PersonalInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.openAlbum()
    }

}
