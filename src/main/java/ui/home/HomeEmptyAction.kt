/*
 * A callback that does nothing, used where a finish action is required but no work follows, such
 * as the retry click.
 */
package ui.home

internal object HomeEmptyAction : () -> Unit {
    override fun invoke() {
    }

}
