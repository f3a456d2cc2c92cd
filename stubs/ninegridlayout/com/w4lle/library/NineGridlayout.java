// Stand-in for NineGridlayout (com.w4lle.library.NineGridlayout), modified as the app uses it: up to
// nine cells (one large, 2x2 for four, else three per row) with a gap, and cell clicks reported to
// either listener form.
package com.w4lle.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridlayout extends ViewGroup {
    private static final int MAX_COUNT = 9;

    private int gap = 5;
    private NineGridAdapter adapter;
    private OnItemClickListerner onItemClickListerner;
    private OnItemViewClickListener onItemViewClickListener;

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NineGridAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i, generateDefaultLayoutParams());
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(v, position);
                }
            });
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setOnItemClickListerner(OnItemClickListerner listener) {
        this.onItemClickListerner = listener;
    }

    public void setOnItemClickListerner(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    private void dispatchClick(View view, int position) {
        if (onItemClickListerner != null) {
            onItemClickListerner.onItemClick(view, position);
            onItemClickListerner.onItemImageClick(view, position);
        }
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onItemClick(this, position, view);
        }
    }

    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        if (count == 2 || count == 4) {
            return 2;
        }
        return 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int columns = columns(count);
        int rows = (count + columns - 1) / columns;
        // cells keep the size of a three-column grid, except the single picture which is larger
        int cell = count == 1 ? (width * 2 - gap) / 3 : (width - gap * 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    /** Cell clicks; implement either method. */
    public interface OnItemClickListerner {
        default void onItemClick(View view, int position) {
        }

        default void onItemImageClick(View view, int position) {
        }
    }

    /** Cell clicks as (grid, cell index, cell view). */
    public interface OnItemViewClickListener {
        void onItemClick(NineGridlayout parent, int position, View view);
    }
}
