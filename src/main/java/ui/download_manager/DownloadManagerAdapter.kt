/*
 * Binds a download item to its row. The row shows the progress bar, the progress text with the
 * part before "/" highlighted, the title, and a status button whose text and background follow the
 * download state. It also shows a selection ring in delete mode and the cover image.
 */
package ui.download_manager

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.DownloadManagerItem

import util.GlideUtils
import util.extended.formatStringColor

import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started

class DownloadManagerAdapter(data: List<DownloadManagerItem>) : BaseQuickAdapter<DownloadManagerItem, BaseViewHolder>(R.layout.download_manager_item, data) {

    /**
     * Changing this flag does not redraw existing rows; callers must refresh the adapter
     * themselves.
     */
    var isShowDeleteBtn: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: DownloadManagerItem?) {
        helper?.run {
            item?.run {
                // Registers clicks on the ring, the status button and the content area for the
                // item-child click listener.
                addOnClickListener(R.id.ivImage, R.id.tvStatus, R.id.rlContent)
                val progress = helper?.getView<ProgressBar>(R.id.progressbar)
                progress?.let {
                    it.progress = item.progress
                    it.max = 100
                }
                val progressTxt = helper?.getView<TextView>(R.id.tvProgress)
                progressTxt?.let {
                    // 如240M/500M，包含/时需要格式化
                    if (item.progressDesc.contains("/")) {
                        val desc = item.progressDesc.formatStringColor(Color.parseColor("#FFA800"), 0, item.progressDesc.indexOf("/"))
                        it.text = desc
                    } else {
                        it.text = item.progressDesc
                    }

                }
                helper?.setText(R.id.tvTitle, item.task.taskName)

                val status = item.status
                // The completed-status text takes priority over the download state: the button
                // reads "观看", uses the orange gradient and shows the play icon.
                if (item.curStatusDesc == "下载完成") {
                    helper?.setText(R.id.tvStatus, "观看")
                    helper?.setBackgroundRes(R.id.tvStatus, R.drawable.common_orange_gradient_btn_radius_30)
                    helper?.setGone(R.id.ivPlay, true)
                } else {
                    helper?.setGone(R.id.ivPlay, false)
                    // Pending shows "等待", Started or Downloading shows "暂停", and Paused shows
                    // "继续". Any other state, including ones not listed here, shows "失败".
                    when (status) {
                        is Pending -> {
                            helper?.setText(R.id.tvStatus, "等待")
                            helper?.setBackgroundRes(R.id.tvStatus, R.drawable.gray_radius_30_bg)
                        }
                        is Started, is Downloading -> {
                            helper?.setText(R.id.tvStatus, "暂停")
                            helper?.setBackgroundRes(R.id.tvStatus, R.drawable.gray_radius_30_bg)
                        }
                        is Paused -> {
                            helper?.setText(R.id.tvStatus, "继续")
                            helper?.setBackgroundRes(R.id.tvStatus, R.drawable.orange_radius_30_bg)
                        }
                        else -> {
                            helper?.setText(R.id.tvStatus, "失败")
                            helper?.setBackgroundRes(R.id.tvStatus, R.drawable.gray_radius_30_bg)
                        }
                    }

                }

                // 设置img
                if (this@DownloadManagerAdapter.isShowDeleteBtn) {
                    if (item.isSelectedDelete == true) {
                        helper.setImageResource(R.id.ivImage, R.drawable.ring_orange)
                    } else {
                        helper?.setImageResource(R.id.ivImage, R.drawable.ring_gray)
                    }
                    helper?.setGone(R.id.ivImage, true)
                } else {
                    helper?.setGone(R.id.ivImage, false)
                }

                val coverUrl = item.task.videoCover
                // The cover is loaded with a corner radius of 10.
                GlideUtils.loadRadiusImage(mContext, coverUrl, helper.getView<View>(R.id.ivCover) as ImageView, 10f)
            }
        }
    }
}
