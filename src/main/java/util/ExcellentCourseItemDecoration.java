/*
 * Sets item offsets for an ExcellentCourseAdapter list laid out by a GridLayoutManager. Full-span
 * items get 16dp on both sides when their view type is 1, and no side inset otherwise. Narrower
 * items get 16dp on their outer side and half of 11dp toward the other column, and the column
 * comes from the item's list index. The bottom gap is 12dp for view type 2 and 18dp for every
 * other item, and the top is always zero.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.ExcellentCourseListInfo;

import ui.excellent_course.ExcellentCourseAdapter;

public class ExcellentCourseItemDecoration extends RecyclerView.ItemDecoration
{

    /**
     * Integer division: if dp2px(11) returns 33, each side gets 16px.
     */
    private int  middle_space_2   = DisplayUtils.dp2px(11) / 2;
    private int  space_16f    = DisplayUtils.dp2px(16);
    private int  bottom_space_12f = DisplayUtils.dp2px(12);
    private int  bottom_space_18f = DisplayUtils.dp2px(18);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast assumes a GridLayoutManager, and any other manager throws ClassCastException
        // here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);

        if (layoutManager != null) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            // A span size equal to the span count means the item fills the whole row, so there is
            // no column to choose.
            if (spanSize == layoutManager.getSpanCount()) {
                if (layoutManager.getItemViewType(view) == 1) {
                    outRect.left = space_16f;
                    outRect.right = space_16f;
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            } else {
                int infoListIndex = getListPosition(parent, view);
                // Two columns are assumed. List index 2 gives 2 % 2 == 0, the left column, and
                // index 3 gives the right column.
                if (isFirstColumn(2, infoListIndex)) {
                    outRect.left = space_16f;
                    outRect.right = middle_space_2;
                } else {
                    outRect.left = middle_space_2;
                    outRect.right = space_16f;
                }
            }
        }
        //添加尾部间距
        if(layoutManager.getItemViewType(view) == 2){
            outRect.bottom = bottom_space_12f;
        }else{
            outRect.bottom  = bottom_space_18f;
        }
        outRect.top = 0;
    }

    /**
     * The layout position is used unchanged as an index into the adapter's data, which assumes no
     * rows come before the data list.
     */
    private int getListPosition(RecyclerView parent, View childView) {
        int readPosition = parent.getChildLayoutPosition(childView);
        ExcellentCourseAdapter testAdapter = (ExcellentCourseAdapter) parent.getAdapter();
        ExcellentCourseListInfo testListInfo = (ExcellentCourseListInfo) testAdapter.getData().get(readPosition);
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
