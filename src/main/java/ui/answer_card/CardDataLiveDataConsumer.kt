/*
 * Passes each emitted card list to dataLiveData.setValueProperty, wrapped in a
 * ReplaceCardDataAction that overwrites the held list's contents.
 */
package ui.answer_card

import io.reactivex.functions.Consumer
import model.AnswerCardInfo

/** 答题卡信息数据MutableLiveData消费者 */
internal class CardDataLiveDataConsumer(private val viewModel: AnswerCardViewModel) : Consumer<List<AnswerCardInfo>> {
    override fun accept(it: List<AnswerCardInfo>) { viewModel.dataLiveData.setValueProperty(ReplaceCardDataAction(it)) }
}
