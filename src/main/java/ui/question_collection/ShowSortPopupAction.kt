/*
 * Toolbar right-button action that drops the type popup below the tvRight view unless the popup is
 * already showing. When sortPop is null, the ?. call skips showing it.
 */
package ui.question_collection

import android.view.View

import com.briteria.main.R

import widget.BaseToolBar

class ShowSortPopupAction(private val activity: QuestionCollectionActivity) : () -> Unit {
    override fun invoke() {
        if (activity.sortPop == null || !activity.sortPop!!.isShowing) {
            activity.sortPop?.showAsDropDown(
                activity.findViewById<BaseToolBar>(R.id.titleBar).findViewById<View>(R.id.tvRight)
            )
        }
    }
}
