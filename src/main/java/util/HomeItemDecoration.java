package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页间距: course cards (type 3, and the two-per-row type 4) get 16dp side margins and 12dp
 * below; icons, banner, titles, lines and footer are not padded.
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    private int space_16f = DisplayUtils.dp2px(16.0F);
    private int space_12f = DisplayUtils.dp2px(12.0F);
    private int half_space_6f = DisplayUtils.dp2px(6.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int type = layoutManager.getItemViewType(view);
        if (type == 3) {
            outRect.left = space_16f;
            outRect.right = space_16f;
            outRect.bottom = space_12f;
        } else if (type == 4) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Half of the 8 spans: span index 0 is the left card.
            if (lp.getSpanIndex() == 0) {
                outRect.left = space_16f;
                outRect.right = half_space_6f;
            } else {
                outRect.left = half_space_6f;
                outRect.right = space_16f;
            }
            outRect.bottom = space_12f;
        }
    }
}
