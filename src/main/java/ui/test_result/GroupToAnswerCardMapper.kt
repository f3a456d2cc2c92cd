/*
 * Maps each group of questions to a stream of answer cards: first a type-1 title card holding the
 * group key, then one type-2 card per question, then completion.
 */
package ui.test_result

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import model.AnswerCardInfo
import model.QuestionList

object GroupToAnswerCardMapper : Function<GroupedObservable<String, QuestionList>, Observable<AnswerCardInfo>> {

    override fun apply(item: GroupedObservable<String, QuestionList>): Observable<AnswerCardInfo> {
        return Observable.create { obe ->
            val cardTitle = AnswerCardInfo(1, null, item.key.orEmpty(), null)
            obe.onNext(cardTitle)
            item.toList()
                    .blockingGet()
                    .forEach { questionInfo ->
                        val answerCard = AnswerCardInfo(2, questionInfo.stuIsRight == 1, null, questionInfo.curIndex ?: 0)
                        obe.onNext(answerCard)
                    }
            obe.onComplete()
        }
    }
}
