// Stand-in for CalendarView (com.haibin.calendarview.MonthViewPager), customised with monthChange:
// one page per month from January of CalendarView's minimum year.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public final class MonthViewPager extends ViewPager {

    public MonthViewPager(Context context) {
        super(context);
    }

    /** Shows the month page at position (0 = January of the minimum year). */
    public void monthChange(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getCount()) {
            return;
        }
        setCurrentItem(position, false);
    }
}
