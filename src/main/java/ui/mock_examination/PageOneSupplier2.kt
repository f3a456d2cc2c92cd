/*
 * Always supplies 1 as the page number.
 */
package ui.mock_examination

object PageOneSupplier2 : () -> Int {

    override fun invoke(): Int = 1
}
