/*
 * Sets the gray gradient background on the fragment's flScreen filter frame.
 */
package ui.employment_search.job

import android.widget.FrameLayout
import com.briteria.main.R

/**
 * 筛选背景设置
 */
class ScreenBackgroundSetter(
    private val fragment: JobFragment
) : () -> Unit {
    override fun invoke() {
        // Must run only after the fragment's view exists, because view!! throws otherwise.
        val screenLayout = fragment.view!!.findViewById<FrameLayout>(R.id.flScreen)
        screenLayout.setBackgroundResource(R.drawable.common_gray_gradient_bg)
    }
}
