package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal lists of the home page: space between items, before the first item and after the
 * last one (all in px).
 */
public class HomeSortItemDecoration extends RecyclerView.ItemDecoration {

    private final int itemSpace;
    private final int startSpace;
    private final int endSpace;

    public HomeSortItemDecoration(int itemSpace, int startSpace, int endSpace) {
        this.itemSpace = itemSpace;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? startSpace : 0;
        outRect.right = position == count - 1 ? endSpace : itemSpace;
    }
}
