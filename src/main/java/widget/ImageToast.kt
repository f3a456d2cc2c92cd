/*
 * Short, centered Toast that shows the given text in tvTip inside the custom image_toast layout.
 */
package widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.julanling.common.R
import util.extended.inflate

class ImageToast(context: Context, text: String) : Toast(context) {


    init {
        setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        setDuration(Toast.LENGTH_SHORT)
        setView(context.inflate(R.layout.image_toast))
        // The custom view must be set first, since tvTip is looked up inside it.
        view.findViewById<TextView>(R.id.tvTip).text = text
    }

}
