/*
 * Wraps the activity's openAlbum as a function for the head image dialog's album action.
 */
package ui.basic_info

internal class OpenAlbumReference(private val activity: BasicInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.openAlbum()
    }
}
