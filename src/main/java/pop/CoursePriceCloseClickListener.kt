/*
 * A close click dismisses the price popup without calling any callback.
 */
package pop

import android.view.View

class CoursePriceCloseClickListener(private val pop: CoursePricePop) : View.OnClickListener {
    override fun onClick(v: View?) {
        pop.dismiss()
    }
}
