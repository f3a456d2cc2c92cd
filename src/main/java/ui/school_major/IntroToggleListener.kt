/*
 * Toggles the intro TextView between the activity's expandText and closeText on each click,
 * keeping the activity's curState in step and swapping the arrow icon and the right padding.
 */
package ui.school_major

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briteria.main.R
import util.DisplayUtils

// 文本展开/收起点击监听器
internal class IntroToggleListener(
    private val activity: SchoolMajorActivity,
    private val arrowView: ImageView,
    private val introView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any state other than STATE_CLOSE is handled as expanded, so a click collapses the text.
        if (activity.curState == activity.STATE_CLOSE) {
            arrowView.setImageResource(R.drawable.text_close_btn)
            introView.text = activity.expandText
            introView.setPadding(0, 0, DisplayUtils.dp2px(5f), 0)
            activity.curState = activity.STATE_EXPAND
        } else {
            arrowView.setImageResource(R.drawable.text_expand_btn)
            introView.text = activity.closeText
            introView.setPadding(0, 0, 0, 0)
            activity.curState = activity.STATE_CLOSE
        }
    }
}
