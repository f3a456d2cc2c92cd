/*
 * Function object that hands a BizResp received on success straight to the held MineFragment's
 * getBizSuccess.
 */
package ui.mine

import model.BizResp

internal class BizSuccessReference(
    val fragment: MineFragment
) : (BizResp) -> Unit {

    override fun invoke(p1: BizResp) {
        dispatchBizSuccess(p1)
    }

    private fun dispatchBizSuccess(p1: BizResp) {
        fragment.getBizSuccess(p1)
    }
}
