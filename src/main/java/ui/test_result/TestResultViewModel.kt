/*
 * Groups questions by their type description and publishes the resulting answer card items to
 * dataLiveData, which starts with an empty list. Mapping runs on an io thread, and the final list
 * is written back on the main thread.
 */
package ui.test_result

import base.BaseLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.AnswerCardInfo
import model.QuestionList

import unnamed.MainBaseViewModel

class TestResultViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<AnswerCardInfo>>().apply {
        setValue { ArrayList<AnswerCardInfo>() }
    }

    /**
     * Questions with a null questionTypeDesc all fall into one group keyed by an empty string.
     */
    fun groupByType(questionList: List<QuestionList>) {
        Observable.fromIterable(questionList)
            .groupBy { question: QuestionList ->
                question.questionTypeDesc ?: ""
            }
            .observeOn(Schedulers.io())
            .flatMap(GroupToAnswerCardMapper)
            .toList()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { questionGroupList ->
                dataLiveData.setValueProperty { contentList ->
                    contentList.clear()

                    // toList waits for every group to finish, so the list is replaced once, and an
                    // empty input just clears it.
                    contentList.addAll(questionGroupList)
                }
            }
    }
}
