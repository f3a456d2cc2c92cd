// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration
// .PinnedHeaderItemDecoration): keeps the section title row of the current section drawn at the top
// of the list, pushed up by the next title. The tree's class a resets it when the data change.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub only draws the pinned title and takes no touch, so a tap on it reaches the row
 * beneath, while the library's decoration can report taps on the pinned header.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHeaderType;

    private RecyclerView.Adapter mAdapter;
    private View mPinnedHeaderView;
    private int mPinnedHeaderPosition = -1;

    private PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.headerType;
    }

    /** Drops the cached title view so that it is built again from the data. */
    void reset() {
        mPinnedHeaderView = null;
        mPinnedHeaderPosition = -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        if (adapter != mAdapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new a(this));
            reset();
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = -1;
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mHeaderType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        if (headerPosition != mPinnedHeaderPosition || mPinnedHeaderView == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, mHeaderType);
            adapter.onBindViewHolder(holder, headerPosition);
            mPinnedHeaderView = holder.itemView;
            mPinnedHeaderPosition = headerPosition;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = mPinnedHeaderView.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mPinnedHeaderView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            mPinnedHeaderView.layout(0, 0, mPinnedHeaderView.getMeasuredWidth(), mPinnedHeaderView.getMeasuredHeight());
        }
        int headerHeight = mPinnedHeaderView.getMeasuredHeight();
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mHeaderType) {
                if (child.getTop() < headerHeight + parent.getPaddingTop()) {
                    offset = child.getTop() - headerHeight - parent.getPaddingTop();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + Math.min(0, offset));
        mPinnedHeaderView.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int headerType;

        /** headerType: the adapter view type of the title rows that stay pinned. */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
