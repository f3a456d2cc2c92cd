/*
 * Sets the side spacing of one-span cells in a two-column grid of JobClassify items. All other
 * cells keep the zero offsets of the base class. The column comes from the list index that
 * getListPosition reads from the item at the child's layout position, tested by isFirstColumn. No
 * top or bottom gap is set.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.JobClassify;

import ui.post_select.BClassifyAdapter;

/**
 * 间距设置
 */
public class PostSelectItemDecoration extends RecyclerView.ItemDecoration {

    private int space_16f = DisplayUtils.dp2px(16.0F);
    private int space_6f = DisplayUtils.dp2px(6.0F);
    private int space_13f = DisplayUtils.dp2px(13.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        int itemPosition = parent.getChildAdapterPosition(view);
        if (layoutManager != null) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            if (spanSize == 1) {
                //占半行的view
                int infoListIndex = getListPosition(parent, view);
                boolean isFirstColumn = isFirstColumn(2, infoListIndex);
                if (isFirstColumn) {
                    // The left column gets 13dp outer and 6dp inner; the right column gets 6dp
                    // inner and 16dp outer. The two inner sides add up to a 12dp gap between the
                    // cells, and the outer margins differ by 3dp.
                    outRect.left = space_13f;
                    outRect.right = space_6f;
                } else {
                    outRect.left = space_6f;
                    outRect.right = space_16f;
                }
            }
        }
    }

    /**
     * 自定义获取View对应position
     */
    private int getListPosition(RecyclerView parent, View view) {
        // Picks the adapter's data item by layout position and returns the list index stored on
        // it.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        BClassifyAdapter testAdapter = (BClassifyAdapter) parent.getAdapter();
        JobClassify testListInfo = (JobClassify) testAdapter.getData().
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
        // With spanCount 2, even indices are the first column: index 4 gives 4 % 2 = 0, so true,
        // and index 5 gives 1, so false.
        if (readPosition % spanCount == 0) {
            return true;
        }
        return false;
    }

}
