/*
 * Provides a file-private, argument-less callback whose invocation does nothing.
 */
package ui.home

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
