/*
 * Observes a RecyclerView adapter and calls reset() on its SmallPinnedHeaderItemDecoration after
 * every kind of data change: a full change, range changes with or without payload, inserts,
 * removes and moves. Each override runs the superclass method first.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import androidx.recyclerview.widget.RecyclerView;

class b extends RecyclerView.AdapterDataObserver {

    /**
     * This is the decoration to reset; it is set once in the constructor.
     */
    final SmallPinnedHeaderItemDecoration a;

    b(final SmallPinnedHeaderItemDecoration smallPinnedHeaderItemDecoration) {
        a = smallPinnedHeaderItemDecoration;

    }

    @Override
    public void onChanged() {
        super.onChanged();
        a.reset();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        a.reset();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // In RecyclerView the three-argument super method forwards to the two-argument one, which
        // this class overrides, so a payload change runs reset twice.
        super.onItemRangeChanged(positionStart, itemCount, payload);
        a.reset();

    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {

        super.onItemRangeInserted(positionStart, itemCount);

        a.reset();

    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {

        super.onItemRangeRemoved(positionStart, itemCount);

        a.reset();

    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        super.onItemRangeMoved(fromPosition, toPosition, itemCount);

        a.reset();

    }
}
