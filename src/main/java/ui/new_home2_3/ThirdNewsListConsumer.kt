/*
 * Appends one news view per item to the llNews3 container through the fragment's createNewsView.
 */
package ui.new_home2_3

import android.widget.LinearLayout
import com.briteria.main.R
import model.NewsDetail

class ThirdNewsListConsumer(private val fragment: NewHomeFragment2_3) : (List<NewsDetail>) -> Unit {

    override fun invoke(dataList: List<NewsDetail>) {
        // An empty list adds nothing, and this loop never clears the container's existing
        // children.
        for (data in dataList) {
            fragment.createNewsView(data, fragment.view!!.findViewById<LinearLayout>(R.id.llNews3))
        }
    }
}
