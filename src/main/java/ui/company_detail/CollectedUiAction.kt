/*
 * Shows the company as collected: closes the loading dialog, sets the activity's flag and swaps
 * the icon to yellow.
 */
package ui.company_detail

import android.widget.ImageView

import com.briteria.main.R

internal class CollectedUiAction(private val activity: CompanyDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        activity.isCollected = true
        activity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.yellow_icon_collect)
    }
}
