/*
 * Shows the company as not collected: closes the loading dialog, clears the activity's flag and
 * swaps the icon to gray.
 */
package ui.company_detail

import android.widget.ImageView

import com.briteria.main.R

internal class UncollectedUiAction(private val activity: CompanyDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        activity.isCollected = false
        activity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.gray_icon_collect)
    }
}
