/*
 * Returns 0 on every call, the same as ZeroCountProvider.
 */
package ui.video_download

object ZeroValueProvider : () -> Int {
    override fun invoke(): Int = 0
}
