/*
 * Adapter rendering one row per downloaded course: name, completed lesson count, totalSize text
 * and a rounded cover image loaded with GlideUtils. Each row's itemLayout is registered for child
 * clicks, which the activity handles.
 */
package ui.my_downloads

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.MyDownloadsInfo

import util.GlideUtils

class MyDownloadsAdapter(data: MutableList<MyDownloadsInfo>)
    : BaseQuickAdapter<MyDownloadsInfo, BaseViewHolder>(R.layout.my_downloads_item, data) {

    override fun convert(helper: BaseViewHolder?, item: MyDownloadsInfo?) {
        helper?.apply {
            // A null holder or item leaves the row unbound.
            item?.run {
                addOnClickListener(R.id.itemLayout)
                setText(R.id.tvName, courseName)
                setText(R.id.tvHour, "已下载" + myDownLoadHour + "课时")
                setText(R.id.tvSize, totalSize)

                GlideUtils.loadRadiusImage(mContext, courseCover, getView<ImageView>(R.id.cv_cover))
            }
        }
    }
}
