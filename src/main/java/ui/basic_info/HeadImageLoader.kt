/*
 * When a new head image URL arrives, closes the loading dialog, loads the image into the circular
 * head view with Glide, and stores the URL in the activity's mHeadImage.
 */
package ui.basic_info

import com.briteria.main.R
import util.GlideUtils
import widget.CircleImageView

internal class HeadImageLoader(private val activity: BasicInfoActivity) : (String) -> Unit {
    override fun invoke(headImage: String) {
        activity.loadingDialog.dismiss()
        val ivHeadImage: CircleImageView = activity.findViewById(R.id.ivHeadImage)
        GlideUtils.loadImage(activity, headImage, ivHeadImage)
        activity.mHeadImage = headImage
    }
}
