/*
 * Turns a category choice into a new course query on the view model and shows the chosen name on
 * the cvWhole label.
 */
package ui.course_list

import com.briteria.main.R
import widget.ClassifyTextView

internal class CategorySelectHandler(val activity: CourseListActivity) : (Int?,String?) -> Unit{
    override fun invoke(categoryId: Int?,categoryName : String?) {
        // A null id becomes 0 and a null name becomes an empty label.
        onCategorySelected(categoryId ?: 0,categoryName ?: "")
    }

    private fun onCategorySelected(categoryId: Int,categoryName : String){
        activity.mViewModel.refreshCategoryId(categoryId)
        activity.findViewById<ClassifyTextView>(R.id.cvWhole).setText(categoryName)
    }
}
