/*
 * Fragment that shows one page of job posts inside a CustomViewPager. It receives its list, a
 * has-resume flag and a button callback through the constructor, builds its view on the first
 * onCreateView and reuses it on later calls. When there are posts, a vertical RecyclerView with a
 * JobAdapter shows them, and item clicks go to PostItemChildClickListener. When there are none, an
 * empty view appears whose text and button depend on the has-resume flag, and its button calls
 * back through AddBtnClickHandler. Every time a view is returned, it is registered with the pager
 * under this fragment's id.
 */
package ui.employment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briteria.main.R;

import java.util.List;

import model.EmploymentJobDetail;

import widget.CustomViewPager;

public class PostListFragment extends Fragment
{
    private View mView;
    private Context mContext;
    public AddBtnClickListener mAddBtnClickListener;
    /**
     * Holds the caller's list as given, and the adapter and the click listener use this same list.
     */
    List<EmploymentJobDetail> mDatas;
    private RecyclerView mRecyclerView;
    private LinearLayout llEmptyView;
    private boolean mIsHasResume;

    private TextView mTvBtn;
    private TextView mTvText;
    private TextView tvBaseline;
    private CustomViewPager vp;
    private int fragment_ID;
    private JobAdapter mAdapter;

    /**
     * Every argument is stored as passed, and the callback may be null because AddBtnClickHandler
     * checks it before calling.
     */
    public PostListFragment(CustomViewPager viewpager,int id,List<EmploymentJobDetail> datas,boolean IsHasResume,AddBtnClickListener addBtnClickListener)
    {
        vp = viewpager;
        fragment_ID = id;
        mDatas = datas;
        mIsHasResume = IsHasResume;
        mAddBtnClickListener = addBtnClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The view is inflated and wired up only on the first call, and later calls return the
        // same view object.
        if(mView == null){
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.employment_post_list_layout,null);
            initView(mView);
        }else{
            // The reused view is detached from its old parent first, because Android will not add
            // a view that still has a parent to another ViewGroup.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if(parent != null){
                parent.removeView(mView);
            }
        }
        // Runs on both the first call and on reuse, so the pager always has the current view for
        // fragment_ID.
        vp.setObjectForPosition(mView,fragment_ID);
        return mView;
    }

    /**
     * 初始化View
     * @param view
     */
    protected void initView(View view)
    {
        mRecyclerView = view.findViewById(R.id.rv_list);
        llEmptyView = view.findViewById(R.id.llEmptyView);
        mTvBtn = view.findViewById(R.id.tvBtn);
        mTvText = view.findViewById(R.id.tvText);
        tvBaseline = view.findViewById(R.id.tvBaseline);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The choice between list and empty view happens only here, and initView runs only once. A
        // later change to mDatas therefore does not switch between the two states.
        if(mDatas.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new JobAdapter(mDatas);
            mAdapter.setOnItemChildClickListener(new PostItemChildClickListener(this));
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            // With a resume, only the no-posts text shows. Without one, the fill-in-resume prompt,
            // the button and tvBaseline are all shown.
            if(mIsHasResume){
                //判断是否已经有简历
                mTvBtn.setVisibility(View.GONE);
                mTvText.setText("暂无推荐岗位");
                tvBaseline.setVisibility(View.GONE);
            }else{
                mTvBtn.setVisibility(View.VISIBLE);
                tvBaseline.setVisibility(View.VISIBLE);
                mTvText.setText("填写简历，我们会为你推荐合适的岗位哦");
            }
            // The listener is attached in both branches, even when the button is hidden.
            mTvBtn.setOnClickListener(new AddBtnClickHandler(this));
        }
    }
    /**
     * Implemented by the host to react to the empty-state button, which appears when there are no
     * posts and no resume.
     */
    public interface AddBtnClickListener
    {
        void addBtnClick();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
