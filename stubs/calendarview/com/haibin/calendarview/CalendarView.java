// Stand-in for CalendarView (com.haibin.calendarview.CalendarView), customised with getmMonthPager():
// a week bar and a pager of months; tap a day to select it, scheme dates are marked with a dot.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /** first month of the pager: January of this year */
    private static final int MIN_YEAR = 2010;
    /**
     * The month range is fixed here at January 2010 to December 2050 (492 pages); the library
     * takes its range from layout attributes and can change it at run time with setRange.
     */
    private static final int MAX_YEAR = 2050;

    private final MonthViewPager mMonthPager;
    private final Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    private final List<MonthView> mMonthViews = new ArrayList<>();
    private Calendar mSelectedCalendar;
    private final Calendar mCurrentDate;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnWeekChangeListener mWeekChangeListener;
    private OnViewChangeListener mViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate = create(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelectedCalendar = mCurrentDate;

        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        // Week columns always start on Sunday in this stub, while the library lets the first day
        // of the week be changed, for example with setWeekStarWithMon.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(text, new LayoutParams(0, dp(36), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthPager = new MonthViewPager(context);
        mMonthPager.setId(View.generateViewId());
        mMonthPager.setAdapter(new MonthAdapter());
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(46) * 6));
        mMonthPager.setCurrentItem(position(mCurrentDate.getYear(), mCurrentDate.getMonth()), false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                if (mMonthChangeListener != null) {
                    mMonthChangeListener.onMonthChange(year, month);
                }
                if (mSelectedCalendar.getYear() != year || mSelectedCalendar.getMonth() != month) {
                    Calendar first = create(year, month, 1);
                    select(year == mCurrentDate.getYear() && month == mCurrentDate.getMonth() ? mCurrentDate : first, false);
                }
            }
        });
    }

    private static int position(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    Calendar today() {
        return mCurrentDate;
    }

    Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    Calendar getSchemeDate(Calendar calendar) {
        return mSchemeDatesMap.get(calendar.toString());
    }

    void select(Calendar calendar, boolean isClick) {
        mSelectedCalendar = calendar;
        invalidateMonths();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void invalidateMonths() {
        for (MonthView view : mMonthViews) {
            view.invalidate();
        }
    }

    public MonthViewPager getmMonthPager() {
        return mMonthPager;
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }



    /** Marks these days (keys are Calendar.toString()); earlier marks stay. */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates == null || schemeDates.isEmpty()) {
            return;
        }
        mSchemeDatesMap.putAll(schemeDates);
        invalidateMonths();
    }

    /** Reports the selected day (today at first) at once, then every new selection. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(mSelectedCalendar, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /**
     * The listener is stored but never called in this stub, so no week change is ever reported;
     * the library calls it when its week view moves to another week.
     */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    /**
     * Stored but never called here, since this stub has only a month pager; the library calls it
     * when its layout switches between month view and week view.
     */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = new MonthView(getContext(), CalendarView.this, MIN_YEAR + position / 12, position % 12 + 1);
            mMonthViews.add(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mMonthViews.remove(object);
            container.removeView((View) object);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
