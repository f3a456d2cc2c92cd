/*
 * On click, clears isSelected on each detail in the pop's mList, nulls its three selections and
 * redraws the whole adapter. A null mList skips only the flag loop.
 */
package pop

import android.annotation.SuppressLint
import android.view.View

internal class ResetClickListener(private val pop: PostSearchPop) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        pop.mList?.forEach {
            val detail = it.detail
            detail?.isSelected = false
        }
        pop.selectedEdu = null
        pop.selectedSalary = null
        pop.selectedWorkExp = null
        pop.popAdapter?.notifyDataSetChanged()
    }
}
