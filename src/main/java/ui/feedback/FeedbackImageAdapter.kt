/*
 * Renders the image grid. An item with currType 1 shows the add drawable with the delete view
 * hidden; any other item loads its file through GlideUtils with the delete view shown. Both child
 * views get click listeners on every item, so child clicks also arrive for the add tile.
 */
package ui.feedback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.FeedbackImage

import util.GlideUtils

class FeedbackImageAdapter(list: List<FeedbackImage>) :
    BaseQuickAdapter<FeedbackImage?, BaseViewHolder>(R.layout.feedback_image_item, list) {
    override fun convert(helper: BaseViewHolder?, item: FeedbackImage?) {
        if (helper == null || item == null) return
        helper.addOnClickListener(R.id.ivDelete, R.id.ivImage)
        if (item.currType == 1) {
            helper.setImageResource(R.id.ivImage, R.drawable.view_default_add_image)
            helper.setGone(R.id.ivDelete, false)
        } else {
            helper.setGone(R.id.ivDelete, true)
            GlideUtils.loadFileImage(mContext, item.imagePath, helper.getView(R.id.ivImage))
        }
    }
}
