/*
 * Produces a new, empty mutable MineInfo list on each call.
 */
package ui.mine

import model.MineInfo

internal object EmptyMineListFactory : () -> MutableList<MineInfo> {

    override fun invoke(): MutableList<MineInfo> {
        return ArrayList()
    }
}
