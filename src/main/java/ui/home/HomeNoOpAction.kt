/*
 * A callback whose invoke does nothing, for places that need a () -> Unit with no effect.
 */
package ui.home

internal object HomeNoOpAction : () -> Unit {
    override fun invoke() {
    }

}
