/*
 * Sets the spacing around each row of a linear list by view type alone. Type 1 rows get 16dp on
 * both sides, while other rows fill the width. The vertical gap is 12dp below for types 2, 3 and
 * 6, 12dp above for type 5, and 18dp below for any other type.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间距设置
 */
public class NewsCentreItemDecoration extends RecyclerView.ItemDecoration {

    private int space_16f = DisplayUtils.dp2px(16.0F);
    private int bottom_space_12f = DisplayUtils.dp2px(12.0F);
    private int bottom_space_18f = DisplayUtils.dp2px(18.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager != null) {
            if (layoutManager.getItemViewType(view) == 1) {
                outRect.left = space_16f;
                outRect.right = space_16f;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
            //底部间距
            if (layoutManager.getItemViewType(view) == 2
                    || layoutManager.getItemViewType(view) == 6
                    || layoutManager.getItemViewType(view) == 3) {
                outRect.bottom = bottom_space_12f;
                outRect.top = 0;
            } else if (layoutManager.getItemViewType(view) == 5) {
                outRect.bottom = 0;
                outRect.top = bottom_space_12f;
            } else {
                outRect.bottom = bottom_space_18f;
                outRect.top = 0;
            }
        }

    }

}
