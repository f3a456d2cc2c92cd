/*
 * Answers true only when the held MyIndexInfo is non-null and its isCardnumber equals 1.
 */
package ui.mine

import model.MyIndexInfo

internal class IsCardBoundCheck(
    val info: MyIndexInfo?
) : () -> Boolean {

    override fun invoke(): Boolean {
        return info?.isCardnumber == 1
    }
}
