/*
 * Sets item offsets for a HomeMoreAdapter list laid out by a GridLayoutManager. Full-span items
 * get 15dp on both sides. Narrower items get 15dp on their outer side and half of 24dp toward the
 * other column, and the column comes from the item's list index. Every item gets a 15dp bottom gap
 * and no top gap.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.SchoolInfo;

import ui.home_more.HomeMoreAdapter;

public class MoreItemDecoration extends RecyclerView.ItemDecoration
{
    private int  space_15f        = DisplayUtils.dp2px(15);
    /**
     * Two neighbours each give half, which adds up to about 24dp between the columns. An odd pixel
     * count loses one pixel to integer division.
     */
    private int  middle_space_2 = DisplayUtils.dp2px(24) / 2;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast assumes a GridLayoutManager, and any other manager throws ClassCastException
        // here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);

        if (layoutManager != null) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            if (spanSize == layoutManager.getSpanCount()) {
                outRect.left = space_15f;
                outRect.right = space_15f;
            } else {
                int infoListIndex = getListPosition(parent, view);
                // Two columns are assumed. List index 3 gives 3 % 2 = 1, the right column with the
                // half gap left and 15dp right.
                if (isFirstColumn(2, infoListIndex)) {
                    outRect.left = space_15f;
                    outRect.right = middle_space_2;
                } else {
                    outRect.left = middle_space_2;
                    outRect.right = space_15f;
                }
            }
        }
        outRect.bottom = space_15f;
    }

    private int getListPosition(RecyclerView parent, View childView) {
        int readPosition = parent.getChildLayoutPosition(childView);
        HomeMoreAdapter testAdapter = (HomeMoreAdapter) parent.getAdapter();
        // The data index is the layout position minus one, so layout position 3 reads data item 2.
        // Only items narrower than the full span reach this lookup.
        SchoolInfo testListInfo = (SchoolInfo) testAdapter.getData().get(readPosition - 1);
        return testListInfo.getListIndex();
    }

    /**
     * 判断是不是第一列
     * @param spanCount 总列数
     * @param readPosition 读位置
     */
    private boolean isFirstColumn(int spanCount, int readPosition) {
        return readPosition % spanCount == 0;
    }
}
