/*
 * Passes the hand-in result, code and message unchanged to the activity's handInSuc.
 */
package ui.answer_card

import model.HandleInResult

/** 方法引用活动的handInSuc */
internal class HandInSucRef3(private val activity: AnswerCardActivity) : (HandleInResult, Int, String) -> Unit {
    override fun invoke(result: HandleInResult, code: Int, msg: String) = activity.handInSuc(result, code, msg)
}
