/*
 * Handles taps on child views of the download rows, choosing the action by the tapped view's id.
 * Tapping a finished row's content opens the player for that file and closes this screen. Tapping
 * the status stops or restarts the download. Tapping the image flips the row's delete selection
 * and changes the selected count. The status and image branches send their changes to the
 * activity's view model as small function objects.
 */
package ui.download_manager

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import contants.Constants

import model.DownloadManagerItem

import ui.polyv_play_back.PolyvPlayerActivity

import util.ActivityManager

import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started

/**
 * The items list must match the adapter's rows in order, because every branch indexes it by the
 * adapter position.
 */
internal class ItemChildClickListener(val items: MutableList<DownloadManagerItem>,
    private val activity: DownloadManagerActivity
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.rlContent -> {
                // Only a row whose status text equals the completed label opens the player. Taps
                // on rows in any other state do nothing.
                if (items[position].curStatusDesc == "下载完成") {
                    if (ActivityManager.get().containActivity(PolyvPlayerActivity::class.java)) {
                        ActivityManager.get().finishAllActivity("PolyvPlayerActivity")
                    }
                    val intent = Intent(activity, PolyvPlayerActivity::class.java)
                    intent.putExtra(Constants.Key.COURSE_ID, items[position].task.courseId)
                    intent.putExtra(Constants.Key.COURSE_NAME, items[position].courseName)
                    intent.putExtra(Constants.Key.COURSE_COVER, items[position].courseCover)
                    intent.putExtra(Constants.Key.COURSE_TYPE, items[position].task.courseStatus)
                    intent.putExtra(Constants.Key.IS_FROM_DOWNLOAD_PAGE, true)
                    intent.putExtra(Constants.Key.DOWNLOAD_VIDEO_URL, items[position].task.url)
                    intent.putExtra(
                        Constants.Key.DOWNLOAD_VIDEO_TITLE,
                        items[position].task.taskName
                    )
                    intent.putExtra(
                        Constants.Key.DOWNLOAD_VIDEO_BITRATE,
                        items[position].task.videoBitrate
                    )
                    activity.startActivity(intent)
                    // Finishing here takes this screen off the back stack, so leaving the player
                    // does not return to it.
                    activity.finish()
                }
            }
            R.id.tvStatus -> {
                // The text stays empty when lastStatus matches none of the listed types, so the
                // fallback branch sends an empty status text.
                var statusStr = ""
                // Running states are stopped and failed or paused ones are restarted, each
                // followed by a refresh. A completed row only gets its text set again.
                when (items[position].lastStatus) {
                    is Started, is Downloading, is Pending -> {
                        items[position].stop()
                        statusStr = "暂停下载"
                        activity.mViewModel.refreshData()
                    }
                    is Failed, is Paused -> {
                        items[position].start()
                        statusStr = "下载中"
                        activity.mViewModel.refreshData()
                    }
                    is Completed -> {
                        statusStr = "下载完成"
                    }
                    else -> {
                        activity.mViewModel.refreshData()
                    }
                }
                // This is built after the when, so every branch pushes a status update for this
                // position.
                val bean = StatusDescUpdateFunction(statusStr, position)
                activity.mViewModel.dataLiveData.setValueProperty(bean)
            }
            R.id.ivImage -> {
                val isSelectedDelete = items[position].isSelectedDelete
                // Starts from the current count, or zero if none is set. For example, a count of 2
                // becomes 1 for an already selected row and 3 otherwise.
                var selectedNum = activity.mViewModel.deleteNum.value ?: 0
                if (isSelectedDelete == true) {
                    selectedNum--
                } else {
                    selectedNum++
                }
                val deleteNumGetter = DeleteNumGetter(selectedNum)
                activity.mViewModel.deleteNum.setValue(deleteNumGetter)
                // Only a value of exactly true counts as selected, so any other value selects the
                // row.
                val selectedDeleteSetter = SelectedDeleteSetter(isSelectedDelete != true, position)
                activity.mViewModel.dataLiveData.setValueProperty(selectedDeleteSetter)
            }
        }
    }
}
