/*
 * Reads the current element of a Ref.IntRef each time it is invoked.
 */
package ui.video_download

import kotlin.jvm.internal.Ref

internal class IntRefGetter(private val ref: Ref.IntRef): () -> Int {
    override fun invoke() = ref.element
}
