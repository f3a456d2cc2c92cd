/*
 * Sets the spacing around each cell of a grid home list. Side offsets come from the span size
 * looked up by adapter position. Full-row cells get none, and span-4 cells go in the left or right
 * half by the list index that getListPosition reads from the NewHomeListInfo item. Bottom and top
 * gaps are then chosen by view type alone, outside the span logic. Every cell gets a bottom gap
 * between 12dp and 18dp, and only type 11 gets a top gap.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import model.NewHomeListInfo;

import ui.new_home1_3.NewHomeAdapter1_3;

/**
 * 首页布局
 */
public class NewHomeItemDecoration1_3 extends RecyclerView.ItemDecoration {
    /**
     * Half of 11dp goes on each inner side of a half-row cell, and integer division drops an odd
     * pixel: if 11dp were 33px, each side gets 16px and the pair leaves 32px between them.
     */
    private int middle_space_2 = DisplayUtils.dp2px(11.0F) / 2;
    private int space_16f = DisplayUtils.dp2px(16.0F);
    private int bottom_space_12f = DisplayUtils.dp2px(12.0F);
    private int bottom_space_13f = DisplayUtils.dp2px(13.0F);
    private int bottom_space_14f = DisplayUtils.dp2px(14.0F);
    private int bottom_space_18f = DisplayUtils.dp2px(18.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        int itemPosition = parent.getChildAdapterPosition(view);
        //对应不同布局样式处理
        if (layoutManager != null) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            // This is compared before the fixed size 4, so a full-row cell never takes the
            // half-row branch. Any other span size keeps the zero sides set by the base class.
            if (spanSize == layoutManager.getSpanCount()) {
                outRect.left = 0;
                outRect.right = 0;

            } else if (spanSize == 4) {
                int infoListIndex = getListPosition(parent, view);
                // With two columns, an even list index is the left half (16dp outer, half-gap
                // inner) and an odd index is the mirrored right half.
                boolean isFirstColumn = isFirstColumn(2, infoListIndex);
                if (isFirstColumn) {
                    outRect.left = space_16f;
                    outRect.right = middle_space_2;
                } else {
                    outRect.left = middle_space_2;
                    outRect.right = space_16f;
                }
            }
        }
        //底部间距
        if (layoutManager.getItemViewType(view) == 2
                || layoutManager.getItemViewType(view) == 8
                || layoutManager.getItemViewType(view) == 11) {
            outRect.bottom = bottom_space_18f;
        } else if (layoutManager.getItemViewType(view) == 6) {
            outRect.bottom = bottom_space_13f;
        } else if (layoutManager.getItemViewType(view) == 5) {
            outRect.bottom = bottom_space_14f;
        } else {
            outRect.bottom = bottom_space_12f;
        }
        //部分布局需要上面间距处理
        if (layoutManager.getItemViewType(view) == 11) {
            outRect.top = bottom_space_13f;
        } else {
            outRect.top = 0;
        }

    }

    /**
     * 自定义获取View对应position
     */
    private int getListPosition(RecyclerView parent, View view) {
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        NewHomeAdapter1_3 testAdapter = (NewHomeAdapter1_3) parent.getAdapter();
        NewHomeListInfo testListInfo = (NewHomeListInfo) testAdapter.getData().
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
            // True when pos+1 is a multiple of rowCount, e.g. positions 2 and 5 for rowCount 3.
            // Horizontal staggered grids and other managers give false.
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
