package ui.course_detail.class_content

import util.toast

/** Shows the error message. */
internal object ToastMessageCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // Only toasts; the class hour load never shows a dialog to hide.
        toast(it)
    }
}
