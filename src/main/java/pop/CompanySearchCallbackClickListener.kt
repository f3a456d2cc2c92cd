/*
 * Click handler for a CompanySearchPop button: runs the optional callback first, then dismisses
 * the pop.
 */
package pop

import android.view.View

internal class CompanySearchCallbackClickListener(private val pop: CompanySearchPop, private val callback: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(view: View) {
        callback?.invoke()
        pop.dismiss()
    }
}
