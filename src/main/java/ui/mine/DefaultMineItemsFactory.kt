/*
 * Builds a fresh two-row MineInfo list, used when no login check applies, whose rows are typed by
 * index.
 */
package ui.mine

import model.MineInfo

internal object DefaultMineItemsFactory : () -> MutableList<MineInfo> {

    override fun invoke(): MutableList<MineInfo> {
        return MutableList(2) {
            MineInfo().apply {
                // Index 0 gets currType 1 and index 1 gets currType 2, the two values the update
                // handlers match on.
                when (it) {
                    0 -> {
                        currType = 1
                    }
                    1 -> {
                        currType = 2
                    }
                }
            }
        }
    }
}
