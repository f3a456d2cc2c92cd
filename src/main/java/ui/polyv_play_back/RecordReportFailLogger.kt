/*
 * Serves as the failure callback for a record report, logging at error level under tag QQQ with
 * the videoId, lookTime and totalTime of the RecordReportRequest that created it.
 */
package ui.polyv_play_back

import android.util.Log

/**
 * 记录上报失败日志记录器
 *
 * 打印回放记录上报失败的日志, 携带回放id、已看时长和总时长
 */
internal class RecordReportFailLogger(
    private val reportParams: RecordReportRequest
) :
    (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        onRecordFailure(msg, code)
    }

    fun onRecordFailure(msg: String, code: Int) {
        Log.e(
            "QQQ",
            "录播上报失败：videoId-->${reportParams.videoId},lookTime-->${reportParams.lookTime},totalTime-->${reportParams.totalTime}"
        )

    }
}
