/*
 * Each call returns a new list of two MineInfo items, with currType 1 then 3, so callers can
 * mutate it without affecting other callers.
 */
package ui.mine

import model.MineInfo

object NoLoginListSupplier: () -> MutableList<MineInfo>{

    override fun invoke(): MutableList<MineInfo> = create()

    fun create(): MutableList<MineInfo>{

        val list = mutableListOf<MineInfo>()

        list.add(MineInfo().apply {
            currType = 1
        })

        list.add(MineInfo().apply {
            currType = 3
        })

        return list
    }
}
