/*
 * Resizes the content pager of a DragLayout as the finger drags, using the finger's distance above
 * the screen bottom. ACTION_DOWN stores where the handle was grabbed, and each ACTION_MOVE applies
 * the new pager height; both steps go through the layout's shared fields.
 */
package widget.reading

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.briteria.main.R

import widget.QuestionViewPager

internal class DragTouchListener(private val layout: DragLayout) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val screenHeight = layout.heightPixels
        // This is computed for every action. For example, a 1920 px screen touched at rawY 1200
        // gives 720.
        layout.contentHeight = screenHeight - event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> layout.diffPointerY = (v.height - event.y).toInt()
            MotionEvent.ACTION_UP -> Log.i("Briteria", "MyLinearLayout：${event.action} ,ACTION_UP ${layout.contentHeight}")
            MotionEvent.ACTION_MOVE -> {
                // The pager is resized only when diffPointerY <= contentHeight <= maxHeight. For
                // example, contentHeight 720 and diffPointerY 60 make the pager 660 px tall.
                if (layout.diffPointerY <= layout.contentHeight && layout.maxHeight >= layout.contentHeight) {
                    val contentViewPager = layout.findViewById<QuestionViewPager>(R.id.contentViewPager)
                    contentViewPager.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        layout.contentHeight - layout.diffPointerY
                    ))
                }
            }
        }
        // Returning false leaves the event to the view's own touch handling.
        return false
    }
}
