/*
 * Returns the constant 1 every time it is invoked.
 */
package ui.mock_examination

public class ConstantOneSupplier: ()->  Int {
    override operator fun invoke() = 1
}
