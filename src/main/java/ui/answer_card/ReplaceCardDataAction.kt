/*
 * Replaces a mutable card list's contents in place with a fixed list, so the target list object
 * stays the same.
 */
package ui.answer_card

import model.AnswerCardInfo

/** 数据改动动作（用答题卡信息列表替换数据） */
internal class ReplaceCardDataAction(private val list: List<AnswerCardInfo>) : (MutableList<AnswerCardInfo>) -> Unit {
    override fun invoke(data: MutableList<AnswerCardInfo>) {
        data.clear()
        data.addAll(list)
    }
}
