/*
 * Click handler that closes the PostSortPop every time, whatever view was tapped.
 */
package pop

import android.view.View

class PostSortPopDismissListener(private val postSortPop: PostSortPop) : View.OnClickListener {

    override fun onClick(v: View?) {
        postSortPop.dismiss()
    }
}
