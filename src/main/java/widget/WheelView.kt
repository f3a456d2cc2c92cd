/*
 * Picker drawn by hand. selected and offsetY are the shared state. onTouchEvent adds each drag
 * step to offsetY and turns every full row of movement into a change of selected. onDraw paints
 * rows around selected, shifted by offsetY. Release drops the remaining offset and reports
 * selected to both listener kinds.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import util.DisplayUtils

/**
 * Picker wheel: five rows of text, the selected one in the middle and dark. Drag to move; on
 * release it settles on the nearest row and tells the select listener.
 */
class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnSelectListener {
        fun onSelect(text: String, index: Int)
    }

    /**
     * Holds a copy of the list passed to setData, so later edits to the caller's list are not
     * seen.
     */
    private val data = ArrayList<String>()
    private var selected = 0
    /**
     * Drag distance in pixels not yet turned into whole rows. It stays within half a row, except
     * at either end of the data, where it can grow.
     */
    private var offsetY = 0f
    private var lastY = 0f
    private var onSelectListener: OnSelectListener? = null
    /**
     * Index-only listener. On release it is called after onSelectListener, if either is set.
     */
    private var onSelectIndex: ((Int) -> Unit)? = null
    private val itemHeight = DisplayUtils.dp2px(40f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = DisplayUtils.sp2px(16f).toFloat()
    }

    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        // A selection past the end of the new list falls back to row 0. offsetY is left as it was.
        if (selected >= data.size) selected = 0
        invalidate()
    }

    /** Selects a row without telling the listener. */
    fun setDefault(index: Int) {
        if (index in data.indices) {
            selected = index
            offsetY = 0f
            invalidate()
        }
    }

    fun getCurrentPositon(): Int = selected

    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        onSelectIndex = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for five rows of height. resolveSize lets an exact height, or a smaller at-most
        // limit, from the parent win. For example, with 80 px rows the view asks for 400 px.
        val height = resolveSize(itemHeight * 5, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // Paints three rows on each side of the selected one. Rows sliding in past the five
        // visible slots therefore already show text. Indices outside the data are skipped.
        for (i in -3..3) {
            val index = selected + i
            if (index !in data.indices) continue
            // Example: with itemHeight 80 and offsetY 30, the row above the selection is centred
            // at centerY - 50.
            val y = centerY + i * itemHeight + offsetY
            paint.color = if (i == 0) Color.parseColor("#333333") else Color.parseColor("#BBBBBB")
            // Shifts the baseline by half of ascent plus descent, so the text's vertical middle
            // lands on y.
            val baseline = y - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(data[index], width / 2f, baseline, paint)
        }
        paint.color = Color.parseColor("#EEEEEE")
        // The two lines mark the selection slot, half a row above and below the centre.
        canvas.drawLine(0f, centerY - itemHeight / 2f, width.toFloat(), centerY - itemHeight / 2f, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2f, width.toFloat(), centerY + itemHeight / 2f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Keeps a scrolling parent from taking over a drag that started on the wheel.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offsetY += event.y - lastY
                lastY = event.y
                // Whole rows moved change the selection; the rest stays as offset.
                while (offsetY > itemHeight / 2f && selected > 0) {
                    selected--
                    offsetY -= itemHeight
                }
                // Mirror case: an upward drag selects later rows and stops at the last index.
                while (offsetY < -itemHeight / 2f && selected < data.size - 1) {
                    selected++
                    offsetY += itemHeight
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release snaps back to the selected row without animation, dropping any leftover
                // under half a row.
                offsetY = 0f
                invalidate()
                // With empty data, selected is 0 and outside the indices, so no listener is
                // called.
                if (selected in data.indices) {
                    onSelectListener?.onSelect(data[selected], selected)
                    onSelectIndex?.invoke(selected)
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events that follow a DOWN coming to this
        // view.
        return true
    }
}
