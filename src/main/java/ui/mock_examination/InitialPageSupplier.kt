/*
 * Another no-argument function object that returns 1 on every invoke.
 */
package ui.mock_examination

class InitialPageSupplier : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
