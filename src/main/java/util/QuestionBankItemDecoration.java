/*
 * Sets the side spacing of view-type-2 cells in a two-column grid, using the list index stored on
 * each QuestionBankHomeListInfo item to tell the columns apart. All other cells keep zero offsets.
 * No span size is consulted, so the view type alone decides which cells get spacing.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.QuestionBankHomeListInfo;

import ui.question_bank.QuestionBankAdapter;

/**
 * 间距设置
 */
public class QuestionBankItemDecoration extends RecyclerView.ItemDecoration {

    private int middle_space = DisplayUtils.dp2px(7.0F);
    private int space_15f = DisplayUtils.dp2px(15.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        //对应不同布局样式处理
        if (layoutManager != null) {
            if (layoutManager.getItemViewType(view) == 2) {
                int infoListIndex = getListPosition(parent, view);
                boolean isFirstColumn = isFirstColumn(2, infoListIndex);
                if (isFirstColumn) {
                    // The first column gets 7dp on its left and 15dp on its right, and the second
                    // column is the mirror. The outer edges are therefore 7dp and the two cells
                    // sit 30dp apart.
                    outRect.left = middle_space;
                    outRect.right = space_15f;
                } else {
                    outRect.left = space_15f;
                    outRect.right = middle_space;
                }
            }
        }

    }

    /**
     * 自定义获取View对应position，取不到时返回0
     */
    private int getListPosition(RecyclerView parent, View view) {
        // Any exception while fetching the item, such as a different adapter type or an index out
        // of range, falls through to return 0, which isFirstColumn treats as the first column.
        try {
            int childLayoutPosition = parent.getChildLayoutPosition(view);
            QuestionBankAdapter testAdapter = (QuestionBankAdapter) parent.getAdapter();
            QuestionBankHomeListInfo testListInfo = (QuestionBankHomeListInfo) testAdapter.getData().
                    get(childLayoutPosition);
            int listPosition = testListInfo.getListIndex();
            return listPosition;
        } catch (Exception e) {

        }
        return 0;
    }


    /**
     * 盘点是否第一列
     *
     * @param spanCount    对齐一行
     * @param readPosition 列表对应position
     */
    private boolean isFirstColumn(int spanCount, int readPosition) {
        // An even index counts as the first column: for spanCount 2, index 2 gives 0 and is true,
        // while index 3 gives 1 and is false.
        if (readPosition % spanCount == 0) {
            return true;
        }
        return false;
    }

}
