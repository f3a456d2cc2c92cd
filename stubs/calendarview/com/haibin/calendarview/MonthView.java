// Stand-in for CalendarView (com.haibin.calendarview.MonthView): draws one month as a 7-column grid
// with today, the selected day and scheme-marked days, and selects the tapped day.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's MonthView, which is abstract and leaves painting of the selection, schemes
 * and day text to an app subclass, this stub is final and paints each day itself.
 */
final class MonthView extends View {
    private final CalendarView owner;
    private final int year;
    private final int month;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;

    MonthView(Context context, CalendarView owner, int year, int month) {
        super(context);
        this.owner = owner;
        this.year = year;
        this.month = month;
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    /** Weekday column (0 = Sunday) of the 1st of the month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        // Column 0 is always Sunday here, while the library's view follows the calendar's
        // configured week start.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        int first = firstColumn();
        int days = daysInMonth();
        Calendar selected = owner.getSelectedCalendar();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = (index % 7) * cellWidth + cellWidth / 2;
            float top = (index / 7) * rowHeight;
            Calendar calendar = owner.create(year, month, day);
            boolean isSelected = calendar.equals(selected);
            if (isSelected) {
                markPaint.setColor(0xFFFF8A00);
                canvas.drawCircle(cx, top + rowHeight / 2f, rowHeight * 0.38f, markPaint);
            }
            textPaint.setColor(isSelected ? Color.WHITE : calendar.equals(owner.today()) ? 0xFFFF8A00 : 0xFF333333);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(String.valueOf(day), cx, top + rowHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
            if (owner.getSchemeDate(calendar) != null) {
                markPaint.setColor(isSelected ? Color.WHITE : 0xFFFF8A00);
                canvas.drawCircle(cx, top + rowHeight - rowHeight * 0.18f, rowHeight * 0.05f, markPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight);
            int day = row * 7 + column - firstColumn() + 1;
            if (column >= 0 && column < 7 && day >= 1 && day <= daysInMonth()) {
                owner.select(owner.create(year, month, day), true);
            }
        }
        return true;
    }
}
