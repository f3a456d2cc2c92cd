/*
 * Binds each topic to a row showing the name, the post count, the view count and a cover image.
 * Clicks on the row layout go to the activity's child-click listener.
 */
package ui.circle_topic

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.TopicListDetail

import util.GlideUtils

class CircleTopicAdapter(data: List<TopicListDetail>) : BaseQuickAdapter<TopicListDetail, BaseViewHolder>(R.layout.circle_topic_item, data) {
    override fun convert(helper: BaseViewHolder?, item: TopicListDetail?) {
        helper?.run {
            item?.let {
                // Without this registration the activity's OnItemChildClickListener never sees
                // taps on itemLayout.
                addOnClickListener(R.id.itemLayout)
                // A non-empty name is wrapped in hash marks, so "math" shows as "#math#". A null
                // or empty name shows a blank label.
                if (it.name.isNullOrEmpty()) {
                    setText(R.id.tvName, "")
                } else {
                    setText(R.id.tvName, "#"+it.name+"#")
                }
                // Counts arrive as strings. A null or empty one shows as 0 followed by the unit
                // text.
                if (it.dynamic.isNullOrEmpty()) {
                    setText(R.id.tvDynamic, "0条动态")
                } else {
                    setText(R.id.tvDynamic, "${it.dynamic}条动态")
                }
                if (it.browseTotal.isNullOrEmpty()) {
                    setText(R.id.tvBrowse, "0人浏览")
                } else {
                    setText(R.id.tvBrowse, "${it.browseTotal}人浏览")
                }
                GlideUtils.loadImage(mContext, it.image, getView<ImageView>(R.id.ivImage))
            }
        }
    }


}
