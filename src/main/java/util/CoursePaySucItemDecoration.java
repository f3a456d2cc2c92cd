/*
 * Sets item offsets for a CoursePaySucAdapter list laid out by a GridLayoutManager. Items narrower
 * than the full span get 16dp on their outer side and half of 11dp toward the other column, and
 * the column comes from the item's own list index. Full-span items keep the zero side insets from
 * the base call. View type 3 gets an 11dp bottom gap, view type 4 gets a 7dp top gap, and all
 * other items get neither.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.CoursePaySucInfo;

import ui.course_pay_suc.CoursePaySucAdapter;

public class CoursePaySucItemDecoration extends RecyclerView.ItemDecoration
{

    /**
     * Integer division drops an odd pixel. If dp2px(11) returns 33, each side gets 16, so two
     * neighbours leave 32px between them.
     */
    private int  middle_space_2   = DisplayUtils.dp2px(11) / 2;
    private int  space_16f    = DisplayUtils.dp2px(16);
    private int  bottom_space_11f = DisplayUtils.dp2px(11);
    private int  top_space_7f = DisplayUtils.dp2px(7);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast assumes a GridLayoutManager, and any other manager throws ClassCastException
        // here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);

        if (layoutManager != null) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            if (spanSize != layoutManager.getSpanCount()) {
                // Two columns are assumed. List index 4 gives 4 % 2 == 0, the left column with
                // 16dp left and the half gap right, and index 5 goes to the right column.
                int infoListIndex = getListPosition(parent, view);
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
        if(layoutManager.getItemViewType(view) == 3){
            outRect.bottom = bottom_space_11f;
        }else{
            outRect.bottom = 0;
        }
        //添加顶部间距
        if(layoutManager.getItemViewType(view) == 4){
            outRect.top = top_space_7f;
        }else{
            outRect.top = 0;
        }

    }

    /**
     * The layout position is used unchanged as an index into the adapter's data, which assumes no
     * rows come before the data list. The item at that index is cast to CoursePaySucInfo.
     */
    private int getListPosition(RecyclerView parent, View childView) {
        int readPosition = parent.getChildLayoutPosition(childView);
        CoursePaySucAdapter testAdapter = (CoursePaySucAdapter) parent.getAdapter();
        CoursePaySucInfo testListInfo = (CoursePaySucInfo) testAdapter.getData().get(readPosition);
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
