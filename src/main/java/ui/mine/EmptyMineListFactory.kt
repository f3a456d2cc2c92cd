package ui.mine

import model.MineInfo

internal object EmptyMineListFactory : () -> List<MineInfo> {

    /**
     * Returns a fresh ArrayList on each call, so callers never share or mutate one instance.
     */
    override fun invoke(): List<MineInfo> {
        return ArrayList()
    }
}
