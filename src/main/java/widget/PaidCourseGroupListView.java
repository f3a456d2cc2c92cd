/*
 * Scrolling two-level list of paid-course chapters and their periods, built in code from inflated
 * row layouts. setParentItems stores the list and a fresh vertical root, and initViews adds one
 * parent row per chapter with a child row per period. Live mode shows each period's time and greys
 * out titles whose isOver value is 3 or 4. Otherwise the row shows its duration, and a try-look
 * area that only opens with TryLookClickListener when isTryLook is 1. Selection is drawn by
 * initStatus, which finds a row by position and sets an orange box and text or restores white;
 * resetStatus clears the row held in preVideoParentIndex and preVideoChildIndex. Neither those
 * indices nor isFirstSelected is changed within this class.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briteria.main.R;

import java.util.List;

import model.ChapterDetail;
import model.CourseHour;

public class PaidCourseGroupListView extends ScrollView {

    private Context mContext;
    private List<CourseHour> parentItems;
    private LinearLayout rootLinearLayout;
    private LinearLayout parentItemView;
    private View childItemView;
    private TextView parentTitle,childTitle,childTime;
    /**
     * Reassigned for every row during initViews, like the other row view fields.
     */
    private FrameLayout flLayout;
    SelectVideoListener videoListener;
    /**
     * Position of the row that resetStatus clears.
     */
    int preVideoParentIndex = 0,preVideoChildIndex = 0;
    boolean isFirstSelected = true;
    private boolean isLive;


    public PaidCourseGroupListView(Context context) {
        this(context, null);
    }

    public PaidCourseGroupListView(Context context, AttributeSet attrs) {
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
            parentItemView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.paid_course_group__parent_layout, rootLinearLayout,false);
            parentTitle = (TextView)parentItemView.findViewById(R.id.parent_title);
            ImageView arrow = (ImageView)parentItemView.findViewById(R.id.arrow);
            parentTitle.setText(parentItems.get(i).getChapterName());

            LinearLayout childLayout = (LinearLayout) parentItemView.findViewById(R.id.child_layout);
            List<ChapterDetail> childItems = parentItems.get(i).getPeriods();                 //二级菜单


            for (int j=0 ;j< childItems.size();j++){
                childItemView = LayoutInflater.from(mContext).inflate(R.layout.paid_course_group_child_layout, childLayout, false);
                childTitle = (TextView)childItemView.findViewById(R.id.tvTitle);                        //课时标题
                childTime = (TextView)childItemView.findViewById(R.id.tvTime);                          //课时时长、直播时间
                flLayout = (FrameLayout)childItemView.findViewById(R.id.flLayout);


                final int clickIndexC = j;
                final int clickIndexP = i;
                childTitle.setText(childItems.get(j).getPeriodName());

                if (isLive){
                    // Live rows show the raw time, without the "时长：" prefix used below.
                    childTime.setText(childItems.get(j).getTime());
                    // isOver values 3 and 4 give a grey #777777 title; every other value gives
                    // #333333.
                    if (childItems.get(j).isOver()==3||childItems.get(j).isOver()==4){
                        childTitle.setTextColor(Color.parseColor("#777777"));

                    }else{
                        childTitle.setTextColor(Color.parseColor("#333333"));
                    }
                    // INVISIBLE keeps the try-look area's space, so live and non-live rows line
                    // up.
                    flLayout.setVisibility(INVISIBLE);
                }else {
                    //0：未开通试听，1：已开通试听
                    if(childItems.get(j).isTryLook()==1){
                        // The listener receives chapter index before period index, the reverse
                        // order of GroupListView's row listeners.
                        flLayout.setVisibility(VISIBLE);
                        flLayout.setOnClickListener(new TryLookClickListener(PaidCourseGroupListView.this,clickIndexP,clickIndexC,childItems));

                    }else {
                        // Rows without try-look get no listener on this area; each row is freshly
                        // inflated, so no earlier listener remains.
                        flLayout.setVisibility(INVISIBLE);
                    }
                    childTime.setText(String.format("时长：%s", childItems.get(j).getTimeLength()));
                }

                childLayout.addView(childItemView);
            }
            // The chapter row's listener receives this chapter's arrow and child container.
            parentItemView.setOnClickListener(new PaidCourseParentClickListener(PaidCourseGroupListView.this,arrow,childLayout));
            rootLinearLayout.addView(parentItemView);
        }

        removeAllViews();
        addView(rootLinearLayout);
    }


    /**
     *重置状态
     */
    final void resetStatus(){
        // Clears whatever row the stored indices name, 0, 0 unless another class changes them.
        initStatus(preVideoParentIndex,preVideoChildIndex,false);
    }

    /**
     * 初始化状态
     * @param parentIndex   父级下标
     * @param childIndex    子级下标
     * @param isSelected       是否选中
     */
    final void initStatus(int parentIndex,int childIndex,boolean isSelected){
        // Indices beyond the built rows do nothing.
        int parentCount = rootLinearLayout.getChildCount();
        if(parentIndex < parentCount){
            View parentView = rootLinearLayout.getChildAt(parentIndex);
            LinearLayout childLayout = (LinearLayout) parentView.findViewById(R.id.child_layout);
            int childCount = childLayout.getChildCount();
            if(childIndex < childCount){
                View childView = childLayout.getChildAt(childIndex);
                RelativeLayout rlContent = (RelativeLayout) childView.findViewById(R.id.rlContent);                             //状态
                TextView tvTitle = (TextView)childView.findViewById(R.id.tvTitle);
                TextView tvTime = (TextView)childView.findViewById(R.id.tvTime);
                if (isSelected){
                    // Selected rows get the orange rounded box and orange title and time.
                    rlContent.setBackgroundResource(R.drawable.orange_box_radius_8_bg);
                    tvTitle.setTextColor(Color.parseColor("#ff8129"));
                    tvTime.setTextColor(Color.parseColor("#ff8129"));
                }else {
                    // Deselecting always sets the title to #333333, including live rows that were
                    // first drawn grey.
                    rlContent.setBackgroundColor(Color.WHITE);
                    tvTitle.setTextColor(Color.parseColor("#333333"));
                    tvTime.setTextColor(Color.parseColor("#777777"));;
                }
            }
        }
    }



    /**
     * Callback for a chosen video, given the chapter index, the period id as a string and the
     * period index.
     */
    public interface SelectVideoListener {
        /** 选择了视频 */
        void selectVideo(int curVideoParentIndex, String courseHourId, int curVideoChildIndex);

    }
}
