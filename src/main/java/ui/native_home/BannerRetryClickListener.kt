/*
 * A click reloads the index banner, passing NoOpAction2 because no refresh layout needs finishing.
 */
package ui.native_home

import android.view.View

internal class BannerRetryClickListener(
    private val activity: NativeHomeActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.getIndexBanner(NoOpAction2, activity::loadNoNetView)
    }
}
