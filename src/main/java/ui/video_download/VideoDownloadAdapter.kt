/*
 * Binds the chapter-grouped list as two row kinds chosen by curType: 1 for chapter titles and 2
 * for videos. A video row's look depends on its download status. Queued and cached videos are
 * greyed, get a fixed ring and cannot be tapped. Other videos show an orange or gray ring by
 * selection and report ring taps as child clicks to the listener the activity sets.
 */
package ui.video_download

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.VideoDownloadInfo

import util.GlideUtils

class VideoDownloadAdapter(data: MutableList<VideoDownloadInfo>) :
        BaseMultiItemQuickAdapter<VideoDownloadInfo, BaseViewHolder>(data) {
    init {
        // These type ids must match the curType values tested in convert.
        addItemType(2, R.layout.item_download_content)
        addItemType(1, R.layout.item_download_title)
    }
    override fun convert(helper: BaseViewHolder?, item: VideoDownloadInfo?) {
        helper?.let { holder ->
            item?.let {
                when (it.curType) {
                    1 -> {
                        holder.setText(R.id.tvTitle,it.chapterName)
                    }
                    2 -> {
                        val url=it.downloadDetail?.videoCover
                        // Cover corners are rounded with radius 10.
                        GlideUtils.loadRadiusImage(mContext,url, holder.getView<ImageView>(R.id.ivCover),10.0f)
                        holder.setText(R.id.tvTitle,it.downloadDetail?.videoName)
                        holder.setText(R.id.tvSize,it.downloadDetail?.getTotalSize())
                        when(it.downloadDetail?.videoStatus){
                            "已在下载列表"->{
                                holder.setText(R.id.tvStatus,"下载中")
                                // setGone with true shows the status text, and false hides it.
                                holder.setGone(R.id.tvStatus,true)
                                holder.setTextColor(R.id.tvTitle,Color.parseColor("#B1B1B1"))
                                holder.setTextColor(R.id.tvSize,Color.parseColor("#B1B1B1"))
                                holder.setImageResource(R.id.ivImage,R.drawable.ring_black)
                                // Rows are recycled, so the ring's listener left by an earlier
                                // selectable binding is removed here.
                                holder.getView<ImageView>(R.id.ivImage).setOnClickListener(null)
                            }
                            "已缓存"->{
                                holder.setText(R.id.tvStatus,"已缓存")
                                holder.setGone(R.id.tvStatus,true)
                                holder.setTextColor(R.id.tvTitle,Color.parseColor("#B1B1B1"))
                                holder.setTextColor(R.id.tvSize,Color.parseColor("#B1B1B1"))
                                holder.setImageResource(R.id.ivImage,R.drawable.ring_black)
                                holder.getView<ImageView>(R.id.ivImage).setOnClickListener(null)
                            }
                            else ->{
                                // Every property the other branches touch is reset here, since the
                                // holder may have shown a queued or cached video before.
                                holder.setGone(R.id.tvStatus,false)
                                holder.setTextColor(R.id.tvTitle,Color.parseColor("#333333"))
                                holder.setTextColor(R.id.tvSize,Color.parseColor("#666666"))
                                holder.setText(R.id.tvStatus,"")
                                holder.addOnClickListener(R.id.ivImage)
                                if(it.downloadDetail?.isSelected == true) holder.setImageResource(R.id.ivImage,R.drawable.ring_orange)
                                else holder.setImageResource(R.id.ivImage,R.drawable.ring_gray)
                            }

                        }
                    }
                    else -> {}
                }
            }
        }

    }
}
