/*
 * Serves as the success callback installed by RecordReportRequest, writing an error-level log
 * under tag QQQ with that request's videoId, lookTime and totalTime. Only the message text differs
 * from the failure logger.
 */
package ui.polyv_play_back

import android.util.Log
import http.api.BaseResponse

/**
 * 记录上报成功日志记录器
 *
 * 打印回放记录上报成功的日志, 携带回放id、已看时长和总时长
 */
internal class RecordReportSuccessLogger(
    private val reportParams: RecordReportRequest
) :
    (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(a: Any?, r: BaseResponse<Any>) {
        onRecordSuccess(a, r)
    }

    fun onRecordSuccess(a: Any?, r: BaseResponse<Any>) {
        Log.e(
            "QQQ",
            "录播上报成功：videoId-->${reportParams.videoId},lookTime-->${reportParams.lookTime},totalTime-->${reportParams.totalTime}"
        )
    }
}
