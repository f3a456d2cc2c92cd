/*
 * Reacts to a new item list by refreshing the activity's list screen. An empty list also switches
 * the screen to the empty view and hides the delete icon, the cancel text and the bottom bar.
 */
package ui.download_manager

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

import model.DownloadManagerItem

internal class DownloadListObserver(val activity: DownloadManagerActivity): (MutableList<DownloadManagerItem>)->Unit {
    override fun invoke(itemList: MutableList<DownloadManagerItem>) {
        if(itemList.isEmpty()){
            activity.setEmptyView()
            activity.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
        }
        // Runs for empty and non-empty lists alike, and does nothing when no adapter is set.
        activity.adapter?.notifyDataSetChanged()
    }
}
