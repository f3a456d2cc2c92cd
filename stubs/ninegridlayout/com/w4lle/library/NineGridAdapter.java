// Stand-in for NineGridlayout (com.w4lle.library.NineGridAdapter): supplies the grid's image views.
package com.w4lle.library;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NineGridAdapter {
    protected Context context;
    protected List list;

    public NineGridAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();

    public abstract String getUrl(int position);

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    /** The view of cell i; view is the one shown there before, or null. */
    public abstract View getView(int i, View view);
}
