/*
 * Returns 0 on every call, as a constant count supplier.
 */
package ui.video_download

object ZeroCountProvider : () -> Int {
    override fun invoke(): Int = 0
}
