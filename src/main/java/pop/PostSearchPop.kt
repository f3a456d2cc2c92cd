/*
 * Shows a job search popup at full screen width (-1) and content height (-2), listing
 * PostSearchListInfo items in a three-column grid with a capped height. Option clicks come back
 * through a child click listener that receives this popup, and updateData then moves the selection
 * within one type. The confirm, reset and outside listeners receive this popup along with the
 * optional selection and dismiss callbacks.
 */
package pop

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.briteria.main.R

import model.JobOptionDetail
import model.PostSearchListInfo

import util.DisplayUtils
import util.extended.inflate

import widget.MaxHeightRecyclerView

/**
 * 职位搜索弹出层
 */
class PostSearchPop(val context: Context, data: List<PostSearchListInfo>, selectFun: ((jobOptionDetail: JobOptionDetail?, jobOptionDetail2: JobOptionDetail?, jobOptionDetail3: JobOptionDetail?) -> Unit)? = null,
                    dismissFun: (() -> Unit)? = null) : PopupWindow(context.inflate(R.layout.pop_post_search_layout), -1, -2) {
    /**弹出层列表数据*/
    internal var mList: List<PostSearchListInfo>? = data
    /**弹出层列表的adapter*/
    internal val popAdapter: PostSearchAdapter = PostSearchAdapter(data)
    /**最终确定的学历*/
    internal var selectedEdu: JobOptionDetail? = null
    /**最终确定的工作经验*/
    internal var selectedWorkExp: JobOptionDetail? = null
    /**最终确定的薪资*/
    internal var selectedSalary: JobOptionDetail? = null
    private var tvComplete: TextView? = null
    private var tvReset: TextView? = null
    private var v_outside: View? = null
    /**
     * 更新数据
     */
    internal fun updateData(index: Int, type: String) {
        // Only items of the given type change: the one whose listIndex equals index is selected
        // and the others are cleared. For example, listIndex values 0, 1, 2 with index 2 give
        // false, false, true. A null mList changes nothing, but the list is still redrawn.
        mList?.forEach {
            if (it.type == type) {
                it.detail?.isSelected = it.listIndex == index
            }
        }
        popAdapter.notifyDataSetChanged()
    }

    init {
        // 设置点击外部不可消失
        setOutsideTouchable(false)
        // 列表最大高度为屏幕高度的85%
        val height = DisplayUtils.px2dp(DisplayUtils.getScreenHeight() * 0.85f)
        tvComplete = contentView.findViewById(R.id.tvComplete)
        tvReset = contentView.findViewById(R.id.tvReset)
        v_outside = contentView.findViewById(R.id.v_outside)
        // 列表初始化
        val rvList = contentView.findViewById<MaxHeightRecyclerView>(R.id.rv_list)
        rvList.setMaxHeight(height)
        // Three columns per row; the adapter's span size lookup decides how many columns each item
        // takes.
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        rvList.adapter = popAdapter
        popAdapter.setOnItemChildClickListener(PostSearchItemChildClickListener(this))
        // 外部关闭点击事件
        v_outside?.setOnClickListener(DismissClickListener(this, dismissFun))
        tvComplete?.setOnClickListener(ConfirmClickListener(this, selectFun, dismissFun))
        tvReset?.setOnClickListener(ResetClickListener(this))
    }
}
