package dialog

import android.view.View

/**
 * 取消 of the year-month picker: only closes it.
 */
internal class YearMonthCancelClickListener(private val dialog: YearMonthSelectDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
