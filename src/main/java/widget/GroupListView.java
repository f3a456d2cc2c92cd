/*
 * Scrolling two-level list of course chapters and their periods, built in code from inflated row
 * layouts. setParentItems stores the list and a fresh vertical root, and initViews adds one parent
 * row per chapter with a child row per period. Each row gets a click listener object that holds a
 * reference to this view. In live mode a row shows its live status, live icon and start time;
 * otherwise it shows the duration. The playing row is tracked by preVideoParentIndex and
 * preVideoChildIndex, and initStatus finds a row by its position among the root's and chapter's
 * children.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briteria.main.R;

import java.util.List;

import model.ChapterDetail;
import model.CourseHour;

import util.GlideUtils;

public class GroupListView extends ScrollView {

    private Context mContext;
    private List<CourseHour> parentItems;
    private LinearLayout rootLinearLayout;
    private LinearLayout parentItemView;
    /**
     * Reassigned for every row during initViews; after a build these point at the last inflated
     * row.
     */
    private View childItemView;
    private TextView parentTitle,childTitle,childTime;
     TextView childStatus;
    /**
     * Package-private and only stored here, through setOnSelectVideoListener.
     */
    SelectVideoListener videoListener;
    /**
     * Position of the row marked as playing; both start at 0, the same row fistPlayVideo marks.
     */
    int preVideoParentIndex = 0,preVideoChildIndex = 0;
    private boolean isLive;
    /**是否可以点击*/
    boolean isCanClick = false;

    public GroupListView(Context context) {
        this(context, null);
    }

    public GroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    public void setOnSelectVideoListener(SelectVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * A ScrollView takes one direct child, so this fresh root replaces the one from an earlier call.
     */
    public void setParentItems(List<CourseHour> parentItems,boolean isLive) {
        this.parentItems = parentItems;
        this.isLive = isLive;
        rootLinearLayout = new LinearLayout(mContext);
        rootLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
        initViews();
    }

    private void initViews(){

        // parentItems must be non-null; an empty list produces an empty root.
        int parentSize = parentItems.size();                                                 //一级菜单数量
        for(int i=0;i<parentSize;i++){

            // Inflated against the root with attachToRoot false so the layout params fit the root;
            // the row is added later on its own.
            parentItemView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.group__parent_layout, rootLinearLayout,false);
            parentTitle = (TextView)parentItemView.findViewById(R.id.parent_title);
            ImageView arrow = (ImageView)parentItemView.findViewById(R.id.arrow);
            parentTitle.setText(parentItems.get(i).getChapterName());

            LinearLayout childLayout = (LinearLayout) parentItemView.findViewById(R.id.child_layout);
            List<ChapterDetail> childItems = parentItems.get(i).getPeriods();                 //二级菜单

            // The pull url belongs to the chapter and is shared by all of its live periods.
            String pullUrl = parentItems.get(i).getPullUrl();
            for (int j=0 ;j< childItems.size();j++){
                childItemView = LayoutInflater.from(mContext).inflate(R.layout.group_child_layout, childLayout, false);
                childTitle = (TextView)childItemView.findViewById(R.id.tvTitle);                        //课时标题
                childTime = (TextView)childItemView.findViewById(R.id.tvTime);                          //课时时长、直播时间
                childStatus = (TextView)childItemView.findViewById(R.id.tvStatus);                      //直播状态
                ImageView iv = (ImageView)childItemView.findViewById(R.id.ivLive);                                 //正在直播图标

                // Period and chapter positions handed to the listeners so a click can tell which
                // row it came from.
                final int clickIndexC = j;
                final int clickIndexP = i;
                childTitle.setText(childItems.get(j).getPeriodName());

                // Live status must be non-null, since it is compared with equals.
                if (isLive){
                    isCanClick = true;
                    String status = childItems.get(j).getLiveStatus();
                   // Exact text match: "正在直播" gets the orange color, live icon and
                   // LiveChildClickListener; "观看回放" gets orange and ReplayChildClickListener; any
                   // other status is grey and StatusClickListener receives that status.
                   if (status.equals("正在直播")){
                        childStatus.setTextColor(Color.parseColor("#ff8129"));
                        GlideUtils.INSTANCE.loadDrawable(mContext,R.drawable.view_living,iv);
                        iv.setVisibility(VISIBLE);
                        childItemView.setOnClickListener(
                                new LiveChildClickListener(GroupListView.this,childItems, clickIndexC,pullUrl));
                    }else if (status.equals("观看回放")){
                        childStatus.setTextColor(Color.parseColor("#ff8129"));
                        iv.setVisibility(GONE);
                        childItemView.setOnClickListener(
                                new ReplayChildClickListener(GroupListView.this,childItems,clickIndexC,clickIndexP));
                    }else{
                        childStatus.setTextColor(Color.parseColor("#818181"));
                        iv.setVisibility(GONE);
                        childItemView.setOnClickListener(new StatusClickListener(GroupListView.this, status));
                    }
                    childStatus.setText(status);
                    // Live rows show the start time; non-live rows below show the duration
                    // instead.
                    childTime.setText(String.format("直播时间：%s", childItems.get(j).getTime()));
                }else {
                    // Non-live rows clear the status and always get ChildClickListener.
                    childStatus.setText("");
                    childTime.setText(String.format("时长：%s", childItems.get(j).getTimeLength()));
                    childItemView.setOnClickListener(
                            new ChildClickListener(GroupListView.this, childItems,clickIndexC,clickIndexP));
                }

                childLayout.addView(childItemView);
            }
            // The chapter row's listener receives this chapter's arrow and child container.
            parentItemView.setOnClickListener(new ParentClickListener(GroupListView.this,arrow,childLayout));
            rootLinearLayout.addView(parentItemView);
        }

        removeAllViews();
        addView(rootLinearLayout);
    }


    /**
     * Any non-zero type marks chapter 0, period 0 as playing with the icon; type 0 does nothing.
     * The stored indices are already 0, 0, so a later landSelectVideo resets this row.
     */
    public void fistPlayVideo(int curVideoType){
       if (curVideoType!=0){
           initStatus(0,0,"播放中",true);
       }
    }

    public void landSelectVideo(int curVideoParentIndex,int curVideoChildIndex,int curVideoType) {
        // Acts only when the position changes and the type is non-zero; type 0 leaves the stored
        // indices unchanged.
        if (preVideoParentIndex!=curVideoParentIndex||preVideoChildIndex!=curVideoChildIndex){
            if(curVideoType!=0){
                initStatus(curVideoParentIndex,curVideoChildIndex,"播放中",true);

                /**重置状态*/
                resetStatus("");
                preVideoParentIndex = curVideoParentIndex;
                preVideoChildIndex = curVideoChildIndex;
            }
        }
    }

    /**
     *重置状态
     */
    final void resetStatus(String status){
        // An empty status hides the old row's status text and its icon.
        initStatus(preVideoParentIndex,preVideoChildIndex,status,false);
    }

    /**
     * 初始化状态
     * @param parentIndex   父级下标
     * @param childIndex    子级下标
     * @param status        状态
     * @param isShowImage   是否显示图标
     */
    final void initStatus(int parentIndex,int childIndex,String status,boolean isShowImage){
        // Indices beyond the built rows do nothing.
        int parentCount = rootLinearLayout.getChildCount();
        if(parentIndex < parentCount){
            View parentView = rootLinearLayout.getChildAt(parentIndex);
            LinearLayout childLayout = (LinearLayout) parentView.findViewById(R.id.child_layout);
            int childCount = childLayout.getChildCount();
            if(childIndex < childCount){
                View childView = childLayout.getChildAt(childIndex);
                TextView tvStatus = (TextView)childView.findViewById(R.id.tvStatus);                             //状态
                ImageView ivLive = (ImageView)childView.findViewById(R.id.ivLive);                         //状态图标
                // INVISIBLE rather than GONE keeps the space of the status text, so the row does
                // not shift.
                if (status==null||status.equals("")){
                    tvStatus.setVisibility(INVISIBLE);
                }else {
                    tvStatus.setText(status);
                    tvStatus.setTextColor(Color.parseColor("#ff8129"));
                    tvStatus.setVisibility(VISIBLE);
                }
                if (isShowImage){
                    // The live icon is loaded again on each call that shows it.
                    GlideUtils.INSTANCE.loadDrawable(mContext,R.drawable.view_living,ivLive);
                    ivLive.setVisibility(VISIBLE);
                }else {
                    ivLive.setVisibility(GONE);
                }
            }
        }
    }

    public boolean isCanClick() {
        return isCanClick;
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }



    /**
     * Callbacks for a chosen video, live replay or live stream, each given the period id and a
     * url.
     */
    public interface SelectVideoListener {
        /** 选择了视频 */
        void selectVideo(int courseHourId, String pullUrl,int videoType);

        /** 选择了直播回放视频 */
        void selectLivePlayBackVideo(int courseHourId, String videoUrl, int videoType);

        /** 选择了直播 */
        void selectLive(int courseHourId, String pullUrl);

    }
}
