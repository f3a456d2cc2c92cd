/*
 * Receives an avatar URL, closes the activity's loading dialog, and then loads the image into the
 * circular ivImage view through GlideUtils.
 */
package ui.personal_info

import com.briteria.main.R
import util.GlideUtils
import widget.CircleImageView

class AvatarLoader(private val activity: PersonalInfoActivity) : (String) -> Unit {

    override fun invoke(avatarUrl: String) {
        loadAvatar(avatarUrl)
    }

    private fun loadAvatar(avatarUrl: String) {
        activity.loadingDialog.dismiss()
        GlideUtils.loadImage(activity, avatarUrl, activity.findViewById<CircleImageView>(R.id.ivImage))
    }
}
