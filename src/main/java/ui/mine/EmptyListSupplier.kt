/*
 * Supplies a new, empty mutable MineInfo list each time it is invoked.
 */
package ui.mine

import model.MineInfo

object EmptyListSupplier: () -> MutableList<MineInfo>{

    override fun invoke(): MutableList<MineInfo> = create()

    fun create(): MutableList<MineInfo>{

        return mutableListOf()
    }
}
