/*
 * Writes the held MineInfo into a supplied mutable list at the held index, replacing the element
 * there.
 */
package ui.mine

import model.MineInfo

internal class ReplaceMineInfoAction(
    val info: MineInfo,
    val index: Int
) : (MutableList<MineInfo>) -> Unit {

    override fun invoke(p1: MutableList<MineInfo>) {
        applyReplace(p1)
    }

    /**
     * An index outside the list makes set throw rather than append.
     */
    private fun applyReplace(list: MutableList<MineInfo>) {
        list[index] = info
    }
}
