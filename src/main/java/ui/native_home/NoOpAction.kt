/*
 * A shared no-argument action that does nothing when invoked.
 */
package ui.native_home

internal object NoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}
