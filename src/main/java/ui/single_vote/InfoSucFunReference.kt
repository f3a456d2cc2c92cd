/*
 * Function object that passes a loaded VoteDataList on to the activity's getInfoSucFun.
 */
package ui.single_vote

import model.VoteDataList

internal class InfoSucFunReference(private val activity: SingleVoteActivity) :
    (VoteDataList) -> Unit {

    override fun invoke(bean: VoteDataList) {
        activity.getInfoSucFun(bean)
    }
}
