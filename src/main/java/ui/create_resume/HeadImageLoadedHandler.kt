/*
 * Handles a loaded head image string: it dismisses the loading dialog, loads the string into
 * ivHeadImage through GlideUtils and stores it in mHeadImage.
 */
package ui.create_resume

import com.briteria.main.R
import util.GlideUtils
import widget.CircleImageView

class HeadImageLoadedHandler(private val activity: CreateResumeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.loadingDialog.dismiss()
        val loadedImage = activity.findViewById<CircleImageView>(R.id.ivHeadImage)
        GlideUtils.loadImage(activity, it, loadedImage)
        activity.mHeadImage = it
    }
}
