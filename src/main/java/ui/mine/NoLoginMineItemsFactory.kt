/*
 * Builds a new two-row MineInfo list for the logged-out state, with row 0 at currType 1 and row 1
 * at currType 3.
 */
package ui.mine

import model.MineInfo

internal object NoLoginMineItemsFactory : () -> MutableList<MineInfo> {

    override fun invoke(): MutableList<MineInfo> {
        return MutableList(2) {
            MineInfo().apply {
                // Row 1 uses currType 3 rather than 2, so the profile handler, which fills only
                // currType 2 rows with help and flag data, leaves it untouched.
                when (it) {
                    0 -> {
                        currType = 1
                    }
                    1 -> {
                        currType = 3
                    }
                }
            }
        }
    }
}
