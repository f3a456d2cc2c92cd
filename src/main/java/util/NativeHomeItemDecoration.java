/*
 * Sets the spacing around each cell of a grid home list. getItemOffsets looks up the cell's span
 * size by adapter position. Full-row cells get 20dp sides for view types 1 and 3 and none
 * otherwise, and span-2 cells get none. Span-4 cells go in the left or right half, chosen by the
 * list index that getListPosition reads from the HomeListInfo item and isFirstColumn tests. Every
 * cell gets a 17dp bottom gap, and the first cell also gets a 17dp top gap.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import model.HomeListInfo;

import ui.native_home.NativeHomeAdapter;

/**
 * 间距设置
 */
public class NativeHomeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Half of 24dp goes on each inner side, so two neighbouring half-row cells leave 24dp between
     * them; if 24dp were 72px, each side gets 36px.
     */
    private int middle_space_2 = DisplayUtils.dp2px(24.0F) / 2;
    private int space_15f = DisplayUtils.dp2px(15.0F);
    private int space_20f = DisplayUtils.dp2px(20.0F);
    private int topAndBottom = DisplayUtils.dp2px(17.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        int itemPosition = parent.getChildAdapterPosition(view);
        if (layoutManager != null) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            // This is checked before the fixed sizes 2 and 4, so a cell spanning the whole row
            // lands here even when the span count itself is 2 or 4.
            if (spanSize == layoutManager.getSpanCount()) {
                //独占一行的view按类型决定左右留间距还是撑满
                if (layoutManager.getItemViewType(view) == 1 ||
                        layoutManager.getItemViewType(view) == 3) {
                    outRect.left = space_20f;
                    outRect.right = space_20f;
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }

            } else if (spanSize == 2) {
                outRect.left = 0;
                outRect.right = 0;

            } else if (spanSize == 4) {
                //占半行的view
                int infoListIndex = getListPosition(parent, view);
                // The data item's list index decides the column, not the adapter position: index 0
                // or 2 is the left half, and 1 or 3 is the right.
                boolean isFirstColumn = isFirstColumn(2, infoListIndex);
                if (isFirstColumn) {
                    outRect.left = space_15f;
                    outRect.right = middle_space_2;
                } else {
                    outRect.left = middle_space_2;
                    outRect.right = space_15f;
                }
            }
        }
        // Only adapter position 0 gets a top gap; every later row relies on the 17dp bottom gap of
        // the row above it.
        if (itemPosition == 0) {
            outRect.top = topAndBottom;
        }
        outRect.bottom = topAndBottom;

    }

    /**
     * 自定义获取View对应position
     */
    private int getListPosition(RecyclerView parent, View view) {
        // Picks the adapter's data item by layout position and returns the list index stored on
        // it.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        NativeHomeAdapter testAdapter = (NativeHomeAdapter) parent.getAdapter();
        HomeListInfo testListInfo = (HomeListInfo) testAdapter.getData().
                get(childLayoutPosition);
        int listPosition = testListInfo.getListIndex();
        return listPosition;
    }


    /**
     * 盘点是否第一列
     *
     * @param spanCount    对齐一行
     * @param readPosition 列表对应position
     */
    private boolean isFirstColumn(int spanCount, int readPosition) {
        if (readPosition % spanCount == 0) {
            return true;
        }
        return false;
    }

    /**
     * 盘点是否最后一列
     *
     * @param v        列表
     * @param pos      列表对应position
     * @param rowCount 列表控制作为对齐一行
     */
    private boolean isLastColumn(RecyclerView v, int pos, int rowCount) {
        RecyclerView.LayoutManager layoutManager = v.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // True when pos+1 is a multiple of rowCount: with rowCount 2, positions 1 and 3
            // qualify. Horizontal staggered grids and other managers give false.
            return (pos + 1) % rowCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (pos + 1) % rowCount == 0;
            }
        }
        return false;
    }

}
