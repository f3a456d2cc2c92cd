/*
 * Writes the configurer's answer data as JSON under the answer-card cache key before checking the
 * result. The cache is therefore updated even when the result is null. Only a non-null result
 * reaches onSuccess, with type 2 and the total score text.
 */
package ui.question

import contants.Constants
import http.api.BaseResponse
import model.HandleInResult
import util.extended.toJson
import util.file.JsonCache

/**
 * 保存答题卡缓存，结果非空时以类型 2 回调成功
 */
internal class SaveAnswerCardLambda(private val configurer: HandInRequestConfig) {
    fun saveAndNotify(handleInResult: HandleInResult?, response: BaseResponse<HandleInResult>) {
        JsonCache.getInstance().saveFile2Cache(
            Constants.Key.ANSWER_CARD_DATA,
            configurer.infoResp?.toJson()
        )
        handleInResult?.let {
            configurer.onSuccess(it, 2, configurer.infoResp.totalScoreText)
        }
    }
}
