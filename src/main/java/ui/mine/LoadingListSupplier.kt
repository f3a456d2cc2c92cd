/*
 * Returns a new two-item list with currType 1 then 2 on each call; invoke delegates to create so
 * the object can serve as a function.
 */
package ui.mine

import model.MineInfo

object LoadingListSupplier: () -> MutableList<MineInfo>{

    override fun invoke(): MutableList<MineInfo> = create()

    fun create(): MutableList<MineInfo>{

        val list = mutableListOf<MineInfo>()

        list.add(MineInfo().apply {
            currType = 1
        })

        list.add(MineInfo().apply {
            currType = 2
        })

        return list
    }
}
