/*
 * Sends a video's watched position and elapsed seconds to the API; this block only logs success
 * and sets no failure handler.
 */
package ui.pdfview

import android.util.Log
import api.ApiService
import unnamed.MainBaseViewModel

class PdfViewViewModel : MainBaseViewModel() {
    fun submitLookTime(videoId: Int, lookTime: Int, totalTime: Long) {
        http(getApiStores<ApiService>().submitLookTime(videoId, lookTime, totalTime)) {
            setOnSuccessFun { _, _ ->
                Log.e("QQQ", "录播上报成功：videoId-->$videoId,lookTime-->$lookTime,totalTime-->$totalTime")

            }
        }
    }
}
