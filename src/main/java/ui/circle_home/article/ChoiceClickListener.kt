/*
 * Toggles one vote choice on click, asks the adapter to redraw its row for the new state, and then
 * shows the hint view only while at least one choice in the list is selected.
 */
package ui.circle_home.article

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import model.ChoiceVoList

internal class ChoiceClickListener(
     private val point: View,
     private val llContent: LinearLayout,
     private val adapter: ArticleAdapter,
     private val choice: ChoiceVoList,
     private val isSingle: Boolean,
     private val hintView: TextView,
     private val choices: List<ChoiceVoList>?,
     private val llSibling: LinearLayout
) : View.OnClickListener {
     override fun onClick(view: View?) {
          // Null or any value other than 1 counts as unselected, so a click sets 1; only 1 toggles
          // back to 0.
          if (choice.isSelect == null || choice.isSelect != 1) {
               choice.isSelect = 1 //选中
          } else {
               choice.isSelect = 0 //未选中
          }

          adapter.dealView(point, llContent, choice.isSelect ?: 0)   //布局

          // A null choices list finds nothing, so the hint is hidden.
          val selectByMultiple: Boolean = choices?.find { it.isSelect == 1 } != null

          if (selectByMultiple)
               hintView.visibility = View.VISIBLE
          else
               hintView.visibility = View.GONE
     }
}
