/*
 * Click listener for PostListFragment's empty-state button. It reads the fragment's callback when
 * the click happens and calls it only if one is set.
 */
package ui.employment;

import android.view.View;

/**
 * @description:就业岗位列表完善信息btn点击
 */
class AddBtnClickHandler implements View.OnClickListener {

    final PostListFragment fragment;

    AddBtnClickHandler(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mAddBtnClickListener != null) {
            fragment.mAddBtnClickListener.addBtnClick();
        }
    }
}
