/*
 * Function object that passes a failure message string, unchanged, to the held MineFragment's
 * getBizFail handler.
 */
package ui.mine

internal class BizFailReference(
    val fragment: MineFragment
) : (String) -> Unit {

    override fun invoke(p1: String) {
        dispatchBizFail(
            p1
        )
    }

    private fun dispatchBizFail(
        p1: String
    ) {
        fragment.getBizFail(
            p1
        )
    }
}
