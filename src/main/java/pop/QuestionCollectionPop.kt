/*
 * Small pop with two text actions. Each action runs its own optional callback and then closes the
 * pop, and a touch outside closes it too.
 */
package pop

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.briteria.main.R
import util.extended.inflate

class QuestionCollectionPop(val context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, collectionFun:(()->Unit)? = null, writingRecordFun:(()->Unit)? = null):
    PopupWindow(
        context.inflate(
            R.layout.dialog_collection
        ),
        width,
        height)
 {
     init {
         // Unlike the sort pops, a touch outside dismisses this window.
         isOutsideTouchable = true

         // The callback runs before dismiss, so it fires even though the pop then closes.
         contentView.findViewById<TextView>(R.id.tvCollection).setOnClickListener {
             collectionFun?.invoke()
             dismiss()
         }
         contentView.findViewById<TextView>(R.id.tvWritingRecord).setOnClickListener {
             writingRecordFun?.invoke()
             dismiss()
         }
     }
 }
