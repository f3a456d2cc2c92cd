package ui.answer_card

import model.AnswerCardInfo

/** 空的答题卡信息列表提供器 */
internal object EmptyCardListSupplier : () -> MutableList<AnswerCardInfo> {
    /** 返回新创建的答题卡信息列表 */
    override fun invoke() = ArrayList<AnswerCardInfo>()
}
