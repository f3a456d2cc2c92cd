/*
 * A close click dismisses the post-screen popup without calling any callback.
 */
package pop

import android.view.View

class PostScreenCloseClickListener(private val pop: PostScreenPop) : View.OnClickListener {
    override fun onClick(v: View?) {
        pop.dismiss()
    }
}
