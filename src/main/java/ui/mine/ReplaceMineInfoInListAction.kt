/*
 * Replaces the element at the held index of a supplied mutable list with the held MineInfo;
 * UpdateMineInfoHandler applies it to each row.
 */
package ui.mine

import model.MineInfo

internal class ReplaceMineInfoInListAction(
    val info: MineInfo,
    val index: Int
) : (MutableList<MineInfo>) -> Unit {

    override fun invoke(p1: MutableList<MineInfo>) {
        applyReplacement(p1)
    }

    private fun applyReplacement(list: MutableList<MineInfo>) {
        list[index] = info
    }
}
