/*
 * Pushes each card list it receives into the activity's adapter, and does nothing while the
 * adapter is null.
 */
package ui.answer_card

import model.AnswerCardInfo

/** 答题卡数据观察者 */
internal class AnswerCardDataObserver(private val activity: AnswerCardActivity) : (List<AnswerCardInfo>) -> Unit {
    override fun invoke(it: List<AnswerCardInfo>) {
        activity.answerCardAdapter?.setNewData(it)
    }
}
