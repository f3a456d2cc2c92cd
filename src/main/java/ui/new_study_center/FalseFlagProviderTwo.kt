/*
 * A supplier that returns false on every call, for use wherever a flag function is expected.
 */
package ui.new_study_center

class FalseFlagProviderTwo : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
