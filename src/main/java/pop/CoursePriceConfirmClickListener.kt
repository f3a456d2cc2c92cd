package pop

import android.view.View

class CoursePriceConfirmClickListener(
    private val pop: CoursePricePop,
    private val callback: ((Any?, Any?) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reports the current type and price, then dismisses the pop.
        callback?.invoke(pop.selectedType, pop.selectedPrice)
        pop.dismiss()
    }
}
