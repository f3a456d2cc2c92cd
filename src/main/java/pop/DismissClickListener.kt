/*
 * Runs the optional callback first, then dismisses the PostSearchPop.
 */
package pop

import android.view.View

internal class DismissClickListener(
    private val pop: PostSearchPop,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback?.invoke()
        pop.dismiss()
    }
}
