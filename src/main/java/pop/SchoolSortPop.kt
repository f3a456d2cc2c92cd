/*
 * Full-width drop-down list of ModelAndLevelDatail choices passed in by the caller. A tap marks
 * that row alone as selected, passes it to selectFun and closes the pop; the v_outside view closes
 * it without a choice. It takes a plain Context and does no lifecycle registration or
 * finishing-activity check of its own.
 */
package pop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import model.ModelAndLevelDatail
import util.extended.inflate

/**
 * 学校性质/教学模式
 */
class SchoolSortPop(val context: Context, data: MutableList<ModelAndLevelDatail>, width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, selectFun: ((ModelAndLevelDatail) -> Unit)? = null)
: PopupWindow(context.inflate(R.layout.pop_school_sort_layout), width, height), LifecycleObserver {
    /**
     * Same list object as data, so the selection flags land in the caller's list.
     */
    internal var mList: MutableList<ModelAndLevelDatail> = data

    init {
        // Outside touches are left to the v_outside view in the layout.
        isOutsideTouchable = false
        val popAdapter = SchoolSortAdapter(mList)

        val rvList = contentView.findViewById<RecyclerView>(R.id.rv_list)
        val layoutManager = LinearLayoutManager(rvList.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvList.layoutManager = layoutManager
        rvList.adapter = popAdapter

        contentView.findViewById<View>(R.id.v_outside).setOnClickListener {
            dismiss()
        }

        // selectFun runs inside the loop, before the redraw and dismiss. At that point isSelected
        // is already true on the chosen row, but rows after it have not yet been cleared.
        popAdapter.setOnItemClickListener { adapter, view, position ->
            //界面变化
            mList.forEachIndexed { index: Int, s: ModelAndLevelDatail ->
                if (index == position){
                    s.isSelected = true
                    //回调
                    selectFun?.invoke(s)
                }else{
                    s.isSelected = false
                }
            }
            adapter.notifyDataSetChanged()
            dismiss()
        }
    }
}
