/*
 * Reacts to a new row list by redrawing the whole adapter, and shows the empty view when the list
 * holds nothing.
 */
package ui.video_download

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briteria.main.R
import model.VideoDownloadInfo

class RefreshListObserver(private val activity: VideoDownloadActivity) : (MutableList<VideoDownloadInfo>) -> Unit {
    override fun invoke(list: MutableList<VideoDownloadInfo>) {
        // Disable change animations so item updates do not flicker.
        if (activity.findViewById<RecyclerView>(R.id.rv_list).itemAnimator is SimpleItemAnimator) {
            (activity.findViewById<RecyclerView>(R.id.rv_list).itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        }
        // If adapter is null the redraw is skipped, but the empty-list check still runs.
        activity.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
