/*
 * Turns one grouped stream of questions into answer-card items. First comes a type-1 item holding
 * the group key (or "" if the key is null), then one type-2 item per question, then completion.
 */
package ui.answer_card

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.observables.GroupedObservable
import model.AnswerCardInfo
import model.QuestionList

/** 分组答题卡信息对象发射器 */
internal class GroupedCardEmitter(private val observable: GroupedObservable<String, QuestionList>) : ObservableOnSubscribe<AnswerCardInfo> {
    override fun subscribe(obe: ObservableEmitter<AnswerCardInfo>) {
        obe.onNext(AnswerCardInfo(1, null, observable.key ?: "", null))
        // blockingGet waits until the whole group has completed, so this subscription blocks its
        // thread until then. A null curIndex becomes 0.
        observable.toList().blockingGet().forEach { obe.onNext(AnswerCardInfo(2, it.isAnswer, null, it.curIndex ?: 0)) }
        obe.onComplete()
    }
}
