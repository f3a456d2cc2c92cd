/*
 * Another shared do-nothing action, passed where a completion callback is required.
 */
package ui.native_home

internal object NoOpAction2 : (() -> Unit) {
    override fun invoke() = Unit
}
