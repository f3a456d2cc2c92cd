/*
 * Builds the answer-card list for AnswerCardActivity and sends papers to the server. groupByType
 * groups questions with RxJava and passes the result to dataLiveData through
 * CardDataLiveDataConsumer. Three hand-in methods each call one ApiService endpoint and hand the
 * outcome to the activity's success and failure callbacks. calculateCount turns a paper into a
 * HandleInResult and rewrites the cached card data.
 */
package ui.answer_card

import api.ApiService
import base.BaseLiveData
import contants.Constants.Key
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.AnswerCardInfo
import model.HandleInResult
import model.QuestionInfoResp
import model.QuestionList
import unnamed.MainBaseViewModel
import util.extended.toJson
import util.file.JsonCache

class AnswerCardViewModel : MainBaseViewModel() {
    /**
     * Holds EmptyCardListSupplier until groupByType delivers its list.
     */
    val dataLiveData = BaseLiveData<MutableList<AnswerCardInfo>>().apply {
        setValue(EmptyCardListSupplier)
    }


    /**
     * Questions are split into groups keyed by QuestionTypeDescMapper. After observeOn, each group
     * is mapped through GroupedCardMapper on an IO thread. All cards are then collected into one
     * list, which is delivered on the main thread. An empty question list still delivers one empty
     * list.
     */
    fun groupByType(questionList: List<QuestionList>){
        Observable.fromIterable(questionList)
        //按按类型分组处理
        .groupBy(QuestionTypeDescMapper)
        .observeOn(Schedulers.io())
        //根据题目类型生成答题卡数据
        .flatMap(GroupedCardMapper)
        .toList()
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CardDataLiveDataConsumer(this))
    }


    fun handInPaperType12(questionInfoResp: QuestionInfoResp, handInSuc: (HandleInResult, Int, String?) -> Unit, handInFail: (String) -> Unit){
        getApiStores<ApiService>().handInPaperType12(questionInfoResp).http(
            HandInQueryBlock(this, questionInfoResp, handInSuc, handInFail)
        )
    }

    //34卷交
    fun handInPaperType34(questionInfoResp: QuestionInfoResp, handInSuc: (HandleInResult, Int, String?) -> Unit, handInFail: (String) -> Unit){
        // On success this reports source 2 with the paper's total score text; a null result calls
        // neither callback.
        getApiStores<ApiService>().handInPaperType34(questionInfoResp).http {
            onSuccessFun = { handleInResult, response ->
                handleInResult?.apply {
                    handInSuc(this, 2, questionInfoResp.totalScoreText)
                }
            }
            onFailFun = { error, _ ->
                handInFail(error)
            }
        }
    }

    //试卷纠错交卷
    fun handInErrorPaper(questionInfoResp: QuestionInfoResp, handInSuc: (HandleInResult, Int, String?) -> Unit, handInFail: (String) -> Unit){
        // Response handling lives in QuestionInfoQueryBlock, which receives both callbacks.
        getApiStores<ApiService>().handInErrorPaper(questionInfoResp).http(
            QuestionInfoQueryBlock(this, questionInfoResp, handInSuc, handInFail)
        )
    }


    //计算正确率
    fun calculateCount(questionInfoResp: QuestionInfoResp?): HandleInResult {
        // rightCount counts every question with stuIsRight equal to 1, while the total below
        // counts only answered questions.
        var rightCount  = 0

        val tempAnswerList = ArrayList<QuestionList>()
        var copy = 0
        // Answered questions are renumbered through curIndex from 0 in list order. The paper's
        // list is then replaced by them and saved to the cache under ANSWER_CARD_DATA, so later
        // reads of the card see only answered questions.
        questionInfoResp?.questionList?.forEach {
            if (it.isAnswer){
                it.curIndex = copy
                tempAnswerList.add(it)
                copy += 1
            }
            if (it.stuIsRight == 1){
                rightCount += 1
            }
        }
        questionInfoResp?.questionList = tempAnswerList

        JsonCache.getInstance().saveFile2Cache(Key.ANSWER_CARD_DATA, questionInfoResp?.toJson())

        val total = questionInfoResp?.questionList?.size ?: 0

        val result = HandleInResult()
        result.questionCount = total
        result.rightCount = rightCount

        // With no answered questions, the float division 0/0 would give NaN, so accuracy is set to
        // 0 instead. For example, 4 answered with 3 right gives 0.75.
        if(total == 0){
            result.accuracy = 0F
        }else{
            result.accuracy = rightCount.toFloat() / total
        }

        return result
    }

}
