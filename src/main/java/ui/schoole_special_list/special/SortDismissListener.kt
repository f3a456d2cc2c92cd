/*
 * When the PopupWindow it is attached to is dismissed, calls setIconOrientation(false) on the
 * fragment's cvSort ClassifyTextView.
 */
package ui.schoole_special_list.special

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

internal class SortDismissListener(private val fragment: SpecialFragment,
                                  private val firstList:List<*>,
                                  private val secondList:List<*>):PopupWindow.OnDismissListener{
    /**
     * Requires the fragment to still have its view when the popup closes.
     */
    override fun onDismiss() {
        (fragment.view!!.findViewById<ClassifyTextView>(R.id.cvSort)).setIconOrientation(false)
    }
}
