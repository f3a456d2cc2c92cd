package ui.polyv_play_back

import http.api.QueryData

/**
 * 录播上报请求配置器
 *
 * @param videoId 录播id
 * @param lookTime 已看时长
 * @param totalTime 总时长
 */
internal class RecordReportRequest(val videoId: Int, val lookTime: Int, val totalTime: Long) :
    (QueryData<Any>) -> Unit {
    override fun invoke(q: QueryData<Any>) {
        configureRecordRequest(q)
    }

    // 成功和失败都只打印日志
    fun configureRecordRequest(q: QueryData<Any>) {
        // Each logger holds this request, so its log shows the videoId, lookTime and totalTime
        // that were sent.
        q.onSuccessFun = RecordReportSuccessLogger(this)
        q.onFailFun = RecordReportFailLogger(this)
    }
}
