package widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a rounded tag (e.g. the question type before a stem): text of textSize px in
 * textColor on a bgColor box of bgHeight px with corner radius, padded left/right by padding and
 * followed by marginRight.
 */
class RadiusBackgroundSpan(
    private val textSize: Int,
    private val bgHeight: Int,
    private val padding: Int,
    private val radius: Int,
    private val marginRight: Int,
    private val textColor: Int,
    private val bgColor: Int
) : ReplacementSpan() {

    private fun textPaint(paint: Paint): Paint = Paint(paint).apply {
        textSize = this@RadiusBackgroundSpan.textSize.toFloat()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = textPaint(paint).measureText(text, start, end)
        return (width + padding * 2 + marginRight).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tp = textPaint(paint)
        val textWidth = tp.measureText(text, start, end)
        // The box is centred on the line's text.
        val centerY = y + (paint.descent() + paint.ascent()) / 2
        val rect = RectF(x, centerY - bgHeight / 2f, x + textWidth + padding * 2, centerY + bgHeight / 2f)
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), bgPaint)
        tp.color = textColor
        val baseline = centerY - (tp.descent() + tp.ascent()) / 2
        canvas.drawText(text ?: "", start, end, x + padding, baseline, tp)
    }
}
