/*
 * Supplies the page number 1 each time it is invoked.
 */
package ui.mock_examination

object FirstPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
