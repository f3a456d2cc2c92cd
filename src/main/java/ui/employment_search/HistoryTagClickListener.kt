/*
 * Opens search results for the tapped history tag.
 */
package ui.employment_search

import android.view.View

import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class HistoryTagClickListener(val activity: EmploymentSearchActivity):TagFlowLayout.OnTagClickListener{
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // A null history list yields an empty query, and returning true consumes the click.
        activity.showResultLayout(activity.historyList?.get(position)?:"")
        return true
    }
}
