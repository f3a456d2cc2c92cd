/*
 * Loads question papers, handles collecting and un-collecting questions, and submits answers for
 * the question screen. Every load path, whether by paper id, record id, collection or error paper,
 * sends a non-null response through successFun. successFun numbers the questions, publishes the
 * result to dataLiveData and then calls the caller's callback with flattened fields. isErrorPaper
 * is the one piece of shared state, and successFun reads it to decide whether the answer button
 * shows. The hand-in methods pass response handling to configurer objects. calculateCount keeps
 * only the answered questions and computes the score.
 */
package ui.question

import api.ApiService
import base.BaseLiveData
import contants.Constants
import model.HandleInResult
import model.QuestionInfoResp
import model.QuestionList
import rx.rxCountDown
import unnamed.MainBaseViewModel
import util.DateUtil
import util.extended.toJson
import util.file.JsonCache

class QuestionViewModel : MainBaseViewModel() {
    /**
     * Set to true only in getErrorPaper's success path, before successFun runs, and never reset
     * here, so later loads on this instance still show the answer button.
     */
    var isErrorPaper = false//是否是错题试卷
    val dataLiveData = BaseLiveData<QuestionInfoResp>()

    /**
     * 倒计时器
     */
    fun countDownTimer(time: Long, updateText: (String) -> Unit, addFun: () -> Unit) =
        rxCountDown(
            time.toLong(),
            next = { updateText(DateUtil.toTimeHms(it)) },
            complete = addFun
        )

    /**
     * isUnusual goes to the API without change; the failure code is dropped, and only the error
     * text reaches the caller.
     */
    fun getPaperById(
        paperId: Int,
        isUnusual: Int,
        getInfoSuc: (
            questionList: List<QuestionList>,
            title: String, sign: String,
            quizTime: Long, endTime: Long, sysTime: Long, isShowAnswerBtn: Boolean, projectType: Int?
        ) -> Unit,
        getInfoFail: (error: String?) -> Unit
    ) {
        http(
            getApiStores<ApiService>().getPaperById(paperId, isUnusual)
        ) {
            //成功回调
            setOnSuccessFun { data, response ->
                successFun(data, getInfoSuc)
            }
            //失败回调
            setOnFailFun { error, code ->
                getInfoFail(error)
            }
        }
    }

    fun getPaperByRecordId(
        recordId: Int,
        getInfoSuc: (
            questionList: List<QuestionList>,
            title: String, sign: String,
            quizTime: Long, endTime: Long, sysTime: Long, isShowAnswerBtn: Boolean, projectType: Int?
        ) -> Unit,
        getInfoFail: (error: String?) -> Unit
    ) {
        // Unlike the other loaders, the success and failure wiring here is done by
        // InfoQueryConfigurer, which is given this view model.
        http(
            getApiStores<ApiService>().getPaperByRecordId(recordId),
            InfoQueryConfigurer(this, getInfoSuc, getInfoFail)::configure
        )
    }

    /**
     * 获取收藏
     */
    fun getCollect(
        questionId: Int,
        getInfoSuc: (
            questionList: List<QuestionList>,
            title: String, sign: String,
            quizTime: Long, endTime: Long, sysTime: Long, isShowAnswerBtn: Boolean, projectType: Int?
        ) -> Unit,
        getInfoFail: (error: String?) -> Unit
    ) {
        http(
            getApiStores<ApiService>().getCollect(questionId)
        ) {
            setOnSuccessFun { data, response ->
                successFun(data, getInfoSuc)
            }
            setOnFailFun { error, code ->
                getInfoFail(error)
            }
        }
    }

    /**
     * 获取错题
     */
    fun getErrorPaper(
        paperId: Int,
        getInfoSuc: (
            questionList: List<QuestionList>,
            title: String, sign: String,
            quizTime: Long, endTime: Long, sysTime: Long, isShowAnswerBtn: Boolean, projectType: Int?
        ) -> Unit,
        getInfoFail: (error: String?) -> Unit
    ) {
        http(
            getApiStores<ApiService>().getErrorPaper(paperId)
        ) {
            // The flag has to be set before successFun is called, because successFun reads it when
            // it computes isShowAnswerBtn.
            setOnSuccessFun { data, response ->
                isErrorPaper = true
                successFun(data, getInfoSuc)
            }
            setOnFailFun { error, code ->
                getInfoFail(error)
            }
        }
    }

    /**
     * If data is null, nothing happens: neither dataLiveData nor getInfoSuc is triggered, so the
     * caller gets no callback at all.
     */
    fun successFun(
        data: QuestionInfoResp?,
        getInfoSuc: (
            questionList: List<QuestionList>,
            title: String, sign: String,
            quizTime: Long, endTime: Long, sysTime: Long, isShowAnswerBtn: Boolean, projectType: Int?
        ) -> Unit
    ) {
        data?.let {
            val sign = it.sign ?: ""
            val title = it.paperName ?: ""
            //题目序号从0递增
            data.questionList?.forEachIndexed { index, questionList -> questionList.curIndex = index }
            // A null list becomes an empty mutable list, so the callback always gets a non-null
            // list.
            val questionList = data.questionList ?: mutableListOf()
            // A missing quizTime, endTime or sysTime becomes 0 instead of null.
            val quizTime = it.quizTime ?: 0
            val endTime = it.endTime ?: 0
            val sysTime = it.sysTime ?: 0
            // Paper types 1 and 2, or any load after getErrorPaper, show the button; for example,
            // paperType 3 from getPaperById gives false.
            val isShowAnswerBtn = if (it.paperType == 1 || it.paperType == 2 ||
                isErrorPaper
            ) {
                true
            } else {
                false
            }
            // The LiveData is set before getInfoSuc runs, and it is given an InfoRespProvider
            // wrapping this data and callback.
            dataLiveData.setValue(InfoRespProvider(this, data, getInfoSuc))
            // projectType is passed on as it is and may be null.
            getInfoSuc(
                questionList,
                title,
                sign,
                quizTime,
                endTime,
                sysTime,
                isShowAnswerBtn,
                data.projectType
            )
        }
    }

    /**
     * 添加收藏
     */
    fun addCollect(
        questionId: Int,
        questionType: Int,
        projectType: Int,
        sucFun: () -> Unit,
        failFun: (String?) -> Unit
    ) =
        http(
            getApiStores<ApiService>().addCollect(
                questionId, questionType, projectType
            ),
            QueryConfigurer(sucFun, failFun)
        )

    /**
     * 删除收藏
     */
    fun delCollect(
        questionId: Int,
        sucFun: () -> Unit,
        failFun: (String?) -> Unit
    ) =
        http(
            getApiStores<ApiService>().delCollect(questionId),
            DelCollectRequest(sucFun, failFun)
        )


    /**
     * 试卷类型1、2交卷
     */
    fun handInPaperType12(
        questionInfoResp: QuestionInfoResp,
        handInSuc: (result: HandleInResult, rightCount: Int, questionCount: String) -> Unit,
        handInFail: (error: String?) -> Unit
    ) {
        // The configurer is given this view model and the same response object, so it can work out
        // the counts after submission.
        http(getApiStores<ApiService>().handInPaperType12(questionInfoResp),
            HandInResultQueryConfigurer(
                this, questionInfoResp, handInSuc, handInFail
            )::configure
        )
    }

    /**
     * 试卷类型3、4交卷
     */
    fun handInPaperType34(
        questionInfoResp: QuestionInfoResp,
        handInSuc: (result: HandleInResult, rightCount: Int, questionCount: String) -> Unit,
        handInFail: (error: String?) -> Unit
    ) {
        http(
            getApiStores<ApiService>().handInPaperType34(questionInfoResp),
            HandInRequestConfig(
                questionInfoResp,
                handInSuc,
                handInFail
            )
        )
    }

    /**
     * 异常交卷
     */
    fun handInPaperUnusual(
        questionInfoResp: QuestionInfoResp,
        handInSuc: () -> Unit,
        handInFail: (error: String?) -> Unit
    ) {
        // An unusual hand-in reports success with no result or counts.
        http(
            getApiStores<ApiService>().handInPaperUnusual(questionInfoResp),
            HandInRequest(
                handInSuc,
                handInFail
            )
        )
    }

    /**
     * 错题交卷
     */
    fun handInErrorPaper(
        questionInfoResp: QuestionInfoResp,
        handInSuc: (result: HandleInResult, rightCount: Int, questionCount: String) -> Unit,
        handInFail: (error: String?) -> Unit
    ) {
        // Error-paper submission uses its own count configurer, but the result shape matches the
        // type 1/2 path.
        http(
            getApiStores<ApiService>().handInErrorPaper(questionInfoResp),
            HandInCountQueryConfigurer(
                this, questionInfoResp, handInSuc, handInFail
            )::configure
        )
    }

    /**
     * Mutates the given response: its question list is replaced with only the answered questions.
     * Right answers are counted over every question, answered or not.
     */
    internal fun calculateCount(questionInfoResp: QuestionInfoResp?): HandleInResult {
        var rightCount = 0
        var curIndex = 0
        val teamList: MutableList<QuestionList> = mutableListOf()
        questionInfoResp?.questionList?.forEach { questionList ->
            if (questionList.isAnswer) {
                // Answered questions are renumbered from 0 in their original order; for example,
                // if questions 0, 2 and 3 are answered, they become 0, 1 and 2.
                questionList.curIndex = curIndex
                teamList.add(questionList)
                curIndex++
            }
            if (questionList.stuIsRight == 1) {
                ++rightCount
            }
        }
        // When questionInfoResp is null, nothing is assigned and questionCount later falls back to
        // 0.
        questionInfoResp?.questionList = teamList
        //最新的答题卡数据
        JsonCache.getInstance().saveFile2Cache(Constants.Key.ANSWER_CARD_DATA, questionInfoResp?.toJson())
        val questionCount = questionInfoResp?.questionList?.size ?: 0
        return HandleInResult().apply {
            this.questionCount = questionCount
            this.rightCount = rightCount
            // The zero check keeps an empty answer card from giving 0 divided by 0.
            if (questionCount == 0) {
                accuracy = 0f
            } else {
                // Accuracy is a fraction, not a percentage; for example, 2 right out of 3 answered
                // gives about 0.667.
                accuracy = rightCount.div(questionCount.toFloat())
            }
        }
    }
}
