/*
 * Labels the download button with the count in parentheses, so 3 gives "(3)". A count of zero or
 * less shows the bare label.
 */
package ui.video_download

import android.widget.TextView
import com.briteria.main.R

class UpdateDownloadButtonText(private val activity: VideoDownloadActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        if (count > 0) {
            activity.findViewById<TextView>(R.id.tvDownload).text = "下载(${count})"
        } else {
            activity.findViewById<TextView>(R.id.tvDownload).text = "下载"
        }
    }
}
