/*
 * Shows a toast when the watched text is longer than 1000 characters; the watcher keeps no state,
 * so INSTANCE can be shared.
 */
package ui.course_order_evaluate

import util.toast

internal class CommentLengthWatcher: (CharSequence?, Int, Int, Int) -> Unit {

    companion object{
        val  INSTANCE = CommentLengthWatcher()
    }

    override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {

        // Only the text is read; a null sequence becomes "null", length 4, and never toasts.
        p1.toString().apply {
            if (length >1000){
                toast("评论内容最多为1000个字")
            }
        }
    }
}
