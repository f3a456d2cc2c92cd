/*
 * Maps each question group to an Observable built on GroupedCardEmitter. Observable.create is
 * cold, so the group is read only when that Observable is subscribed, and again for each new
 * subscriber.
 */
package ui.answer_card

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import model.AnswerCardInfo
import model.QuestionList

/** 分组答题卡信息提取器 */
internal object GroupedCardMapper : Function<GroupedObservable<String, QuestionList>, Observable<AnswerCardInfo>> {
    override fun apply(it: GroupedObservable<String, QuestionList>): Observable<AnswerCardInfo> = Observable.create(GroupedCardEmitter(it))
}
