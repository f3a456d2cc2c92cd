package ui.course_detail.class_content

import util.toast

/** Hides the loading dialog and shows the error message. */
internal class VideoInfoFailCallback(private val fragment: ClassContentFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // Skipped when the fragment never created its dialog.
        fragment.loadingDialog?.dismiss()
        toast(it)
    }
}
