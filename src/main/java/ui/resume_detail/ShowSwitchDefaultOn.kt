/*
 * Dismisses loading, then shows the switchDefault ImageView as on by setting its switch_open
 * drawable.
 */
package ui.resume_detail

import android.widget.ImageView
import com.briteria.main.R

internal class ShowSwitchDefaultOn(private val activity: ResumeDetailActivity): () -> Unit {
  override fun invoke() {
    activity.run {
      dismissLoading()
      findViewById<ImageView>(R.id.switchDefault).setImageResource(R.drawable.switch_open)
    }
  }
}
