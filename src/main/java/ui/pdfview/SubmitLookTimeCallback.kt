/*
 * Registers a success handler on a request's QueryData that logs the video id, look time and total
 * time.
 */
package ui.pdfview

import android.util.Log
import http.api.QueryData

internal class SubmitLookTimeCallback(private val videoId:Int, private val lookTime: Int, private val totalTime: Long):(QueryData<Any>) -> Unit{
    override fun invoke(queryData: QueryData<Any>) {
        configure(queryData)
    }
    private fun configure(queryData: QueryData<Any>) {
        // The response body and the second argument are ignored.
        queryData.onSuccessFun = { _, _ ->
            Log.e("QQQ", "录播上报成功：videoId-->$videoId,lookTime-->$lookTime,totalTime-->$totalTime")
        }
    }
}
