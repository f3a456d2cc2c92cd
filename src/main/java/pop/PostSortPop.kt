/*
 * Drop-down pop that shows PostSort items in a three-column grid, capped at half the screen
 * height. Tapping an item makes it the only one with isSort set, hands it to selectFun and closes
 * the pop; tapping the v_outside view also closes it. The pop observes the activity's lifecycle,
 * so it closes itself when the activity pauses, and it won't show over a finishing activity or
 * while already showing.
 */
package pop

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.briteria.main.R
import model.PostSort
import util.DisplayUtils
import util.extended.inflate
import util.extended.tryCatch
import widget.MaxHeightRecyclerView

class PostSortPop(val context: AppCompatActivity, data: MutableList<PostSort>, width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, selectFun: ((PostSort) -> Unit)? = null)
    :PopupWindow(context.inflate(R.layout.pop_post_sort_layout), width, height), LifecycleObserver{

    /**
     * Same list object as data, so the isSort changes made here show in the caller's list.
     */
    var mList: MutableList<PostSort> = data

    init {
        // Outside touches don't close the window; the v_outside view inside the layout does that
        // instead.
        isOutsideTouchable = false

        // Example: on a 2000 px tall screen the list grows to at most 1000 px and then scrolls.
        val maxHeight = DisplayUtils.getScreenHeight() * 0.5f

        val popAdapter = PopAdapter(mList)
        contentView.findViewById<MaxHeightRecyclerView>(R.id.recData).run {
            layoutManager = GridLayoutManager(this.context,3)
            setMaxHeight(maxHeight.toInt())
            adapter = popAdapter
        }
        // selectFun runs inside the loop, so when it is called, rows after the chosen one still
        // keep their old isSort value.
        popAdapter.setOnItemClickListener { _, _, position ->
            //界面变化
            popAdapter.data.forEachIndexed { index: Int, postSort: PostSort ->
                if (index == position){
                    postSort.isSort = true
                    //回调
                    selectFun?.invoke(postSort)
                }else{
                    postSort.isSort = false
                }
            }
            popAdapter.notifyDataSetChanged()
            data[position].isSort = true
            dismiss()
        }

        contentView.findViewById<View>(R.id.v_outside).setOnClickListener {
            dismiss()
        }
        // Registering is what makes the annotated dismiss run on ON_PAUSE.
        context.lifecycle.addObserver(this)
    }

    override fun showAsDropDown(anchor: View?) {
        // Skipped when the activity is finishing or the pop is already up.
        if (!context.isFinishing && !isShowing) {
            super.showAsDropDown(anchor)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {
        // This is reached from clicks and from ON_PAUSE, even when the window is not showing, so
        // the platform dismiss runs inside tryCatch.
        tryCatch { super.dismiss() }
    }
}
