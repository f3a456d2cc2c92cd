/*
 * Passes the failure message to the caller's callback and drops the integer code.
 */
package ui.course_detail.class_content

internal class OnPlaybackFailHandler(private val owner: PlaybackQueryBuilder) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        owner.onFail(p1)
    }
}
