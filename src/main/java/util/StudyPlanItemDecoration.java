package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 学习计划列表间距: 16dp at the sides, 12dp below each item.
 */
public class StudyPlanItemDecoration extends RecyclerView.ItemDecoration {

    private int space_16f = DisplayUtils.dp2px(16.0F);
    private int space_12f = DisplayUtils.dp2px(12.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space_16f;
        outRect.right = space_16f;
        outRect.bottom = space_12f;
    }
}
