/*
 * Shows a full-width, content-high popup (-1 and -2 are MATCH_PARENT and WRAP_CONTENT) with a
 * three-column grid of company scale and financing options. The grid's child clicks, the outside
 * strip and the complete and reset buttons each get a listener built on this pop. Those listeners
 * read and write mList, selectedScale and selectedFinance, and updateData redraws the grid after a
 * choice.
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
 * 公司筛选弹出层: company scale and financing stage, in the same list layout as the job filter
 * (PostSearchPop).
 */
class CompanySearchPop(
    val context: Context,
    data: List<PostSearchListInfo>,
    selectFun: ((selectedScale: JobOptionDetail?, selectedFinance: JobOptionDetail?) -> Unit)? = null,
    dismissFun: (() -> Unit)? = null
) : PopupWindow(context.inflate(R.layout.pop_post_search_layout), -1, -2) {
    /**弹出层列表数据*/
    internal var mList: List<PostSearchListInfo>? = data
    /**弹出层列表的adapter*/
    internal val popAdapter: PostSearchAdapter = PostSearchAdapter(data)
    /**最终确定的企业规模*/
    internal var selectedScale: JobOptionDetail? = null
    /**最终确定的融资阶段*/
    internal var selectedFinance: JobOptionDetail? = null

    /**
     * Selects the item of listIndex index within the group type; the other groups keep their
     * state.
     */
    internal fun updateData(index: Int, type: String) {
        // Walks the whole list and, for rows of the given type only, sets isSelected true on the
        // row whose listIndex equals index; with index 2 in a group of four, rows 0, 1 and 3 are
        // cleared. Rows with a null detail are skipped.
        mList?.forEach {
            if (it.type == type) {
                it.detail?.isSelected = it.listIndex == index
            }
        }
        popAdapter.notifyDataSetChanged()
    }

    init {
        // Touches outside the window do not close it; the v_outside view takes those taps through
        // its own listener.
        setOutsideTouchable(false)
        // 列表最大高度为屏幕高度的85%
        val height = DisplayUtils.px2dp(DisplayUtils.getScreenHeight() * 0.85f)
        val tvComplete = contentView.findViewById<TextView>(R.id.tvComplete)
        val tvReset = contentView.findViewById<TextView>(R.id.tvReset)
        val vOutside = contentView.findViewById<View>(R.id.v_outside)
        val rvList = contentView.findViewById<MaxHeightRecyclerView>(R.id.rv_list)
        rvList.setMaxHeight(height)
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        rvList.adapter = popAdapter
        popAdapter.setOnItemChildClickListener(CompanySearchItemChildClickListener(this))
        vOutside?.setOnClickListener(CompanySearchCallbackClickListener(this, dismissFun))
        // Turns selectFun into a function of two Any? values that casts them back to
        // JobOptionDetail?, so the confirm listener can take it. A null selectFun leaves select
        // null.
        val select: ((Any?, Any?) -> Unit)? = selectFun?.let { f ->
            { scale: Any?, finance: Any? -> f(scale as JobOptionDetail?, finance as JobOptionDetail?) }
        }
        tvComplete?.setOnClickListener(CompanySearchConfirmClickListener(this, select, dismissFun))
        tvReset?.setOnClickListener(CompanySearchResetClickListener(this))
    }
}
