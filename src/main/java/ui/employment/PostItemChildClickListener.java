/*
 * Handles clicks on child views in PostListFragment's job list. A click on the rlPost view opens
 * PostDetailActivity and passes the clicked job's id under the shared job-id key. Clicks on any
 * other child view do nothing.
 */
package ui.employment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteria.main.R;

import contants.Constants;

import model.EmploymentJobDetail;

import ui.post_detail.PostDetailActivity;

/**
 * @description:就业岗位列表点击
 */
class PostItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final PostListFragment fragment;

    PostItemChildClickListener(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rlPost:  //点击某一个职位
                //跳转到岗位详情
                Intent intent = new Intent(fragment.getActivity(), PostDetailActivity.class);
                // The adapter is built from this same mDatas list in initView, so the click
                // position is used directly as an index into it.
                intent.putExtra(Constants.Key.Companion.getJOB_ID(), fragment.mDatas.get(position).getJobId());
                fragment.startActivity(intent);
                break;
        }
    }
}
