/*
 * Binds each FeedbackImage to a cell of the publish screen's image grid. A currType 1 item shows
 * the add-image drawable with its delete button hidden; any other item shows the delete button and
 * loads its imagePath through GlideUtils. Clicks on both the image and the delete button are
 * registered as item child clicks for the adapter's listener.
 */
package ui.publish_post

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.FeedbackImage

import util.GlideUtils

class PublishPostImageAdapter(list: MutableList<FeedbackImage>) : BaseQuickAdapter<FeedbackImage, BaseViewHolder>(R.layout.publish_post_image_item, list) {
    override fun convert(helper: BaseViewHolder?, item: FeedbackImage?) {
        helper?.let { holder ->
            item?.apply {
                holder.addOnClickListener(R.id.ivDelete, R.id.ivImage)
                if (currType == 1) {
                    holder.setImageResource(R.id.ivImage, R.drawable.publish_default_add_image)
                    holder.setGone(R.id.ivDelete, false)
                } else {
                    holder.setGone(R.id.ivDelete, true)
                    GlideUtils.loadFileImage(mContext, imagePath, holder.getView<ImageView>(R.id.ivImage))
                }
            }
        }
    }
}
