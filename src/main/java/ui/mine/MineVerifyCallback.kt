package ui.mine

/** The Mine screen that a face check's result goes back to. */
internal class MineVerifyCallback(val fragment: MineFragment)
