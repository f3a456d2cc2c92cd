/*
 * Reads the IntRef's element on each call, so later writes are seen.
 */
package ui.video_download

import kotlin.jvm.internal.Ref

class RefIntValueProvider(private val ref: Ref.IntRef) : () -> Int {
    override fun invoke(): Int = ref.element
}
