/*
 * Pushes a new MineInfo list into the fragment's mineAdapter through setNewData; while the adapter
 * is null, nothing happens.
 */
package ui.mine

import model.MineInfo

internal class UpdateMineAdapterAction(val fragment: MineFragment) : (List<MineInfo>) -> Unit {

    override fun invoke(p1: List<MineInfo>) {
        updateAdapter(p1)
    }

    private fun updateAdapter(list: List<MineInfo>) {
        fragment.mineAdapter?.setNewData(list)
    }
}
