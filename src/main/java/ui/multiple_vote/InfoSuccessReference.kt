/*
 * Forwards loaded vote data to the activity's getInfoSucFun, so it can be passed around as a
 * function value.
 */
package ui.multiple_vote

import model.VoteDataList

/**
 * 信息成功回调引用
 */
class InfoSuccessReference(private val activity: MultipleVoteActivity) : (VoteDataList) -> Unit {

    override fun invoke(p1: VoteDataList) {
        callInfoSuccess(p1)
    }

    private fun callInfoSuccess(p1: VoteDataList) {
        activity.getInfoSucFun(p1)
    }

}
