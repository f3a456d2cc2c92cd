/*
 * Switches the screen between category browsing and searching as the search text changes.
 */
package ui.post_select

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R

class SearchTextChangedHandler(private val activity: PostSelectActivity) : (CharSequence?, Int, Int, Int) -> Unit {

    /**
     * Only the text is read; start, before and count are ignored. A search request is sent on
     * every change that leaves text.
     */
    override fun invoke(chars: CharSequence?, start: Int, before: Int, count: Int) {
        // A non-empty query hides the category layout and shows the search list.
        if (chars.toString().isNotEmpty()) {
            activity.mViewModel.search(chars.toString())
            val llJobCate = activity.findViewById<LinearLayout>(R.id.llJobCate)
            llJobCate.visibility = View.GONE
            val searchList = activity.findViewById<RecyclerView>(R.id.search_list)
            searchList.visibility = View.VISIBLE
        } else {
            val llJobCate = activity.findViewById<LinearLayout>(R.id.llJobCate)
            llJobCate.visibility = View.VISIBLE
            val searchList = activity.findViewById<RecyclerView>(R.id.search_list)
            searchList.visibility = View.GONE
        }
    }
}
