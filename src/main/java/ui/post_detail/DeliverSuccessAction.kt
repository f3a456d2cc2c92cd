package ui.post_detail

import com.briteria.main.R
import kotlinx.android.synthetic.main.post_detail_layout.*

/**
 * After a résumé is delivered: closes the loading dialog and shows the button as "已投递".
 */
internal class DeliverSuccessAction(private val outer: ResumeSelectedHandler) : () -> Unit {
    override fun invoke() {
        val activity = outer.outer.outer.activity
        activity.loadingDialog.dismiss()
        activity.tvDeliver.isEnabled = false
        activity.tvDeliver.text = "已投递"
        activity.tvDeliver.setBackgroundResource(R.drawable.light_gray_radius_20_bg)
    }
}
