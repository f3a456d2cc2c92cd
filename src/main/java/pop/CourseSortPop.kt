/*
 * Shows a drop-down sort popup with one vertical list over the given CourseSortFiled data, drawn
 * by CourseSortAdapter. Item taps go to CourseSortItemClickListener with this popup and selectFun,
 * and a tap on the outside view goes to CourseSortCloseClickListener. It registers with the
 * activity lifecycle so dismiss runs on ON_PAUSE, and showAsDropDown does nothing while the
 * activity is finishing or the popup is already showing.
 */
package pop

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import model.CourseSortFiled
import util.extended.inflate
import util.extended.tryCatch

class CourseSortPop(
    val context: AppCompatActivity,
    data: List<CourseSortFiled>,
    width: Int = RecyclerView.LayoutParams.MATCH_PARENT,
    height: Int = RecyclerView.LayoutParams.WRAP_CONTENT, selectFun: ((item: CourseSortFiled?) -> Unit)? = null
) :
    PopupWindow(context.inflate(R.layout.pop_course_sort_layout), width, height), LifecycleObserver {
    var mList = data
    override fun showAsDropDown(anchor: View?) {
        if (!context.isFinishing && !isShowing)
            super.showAsDropDown(anchor)
    }

    init {
        // Touches outside the window do not close it; only the v_outside view does.
        isOutsideTouchable = false
        val popAdapter = CourseSortAdapter(mList)
        contentView.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this.context).apply { orientation = RecyclerView.VERTICAL }
            adapter = popAdapter
        }
        contentView.findViewById<View>(R.id.v_outside).setOnClickListener(CourseSortCloseClickListener(this))
        popAdapter.setOnItemClickListener(CourseSortItemClickListener(this, selectFun))
        context.lifecycle.addObserver(this)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {

        tryCatch { super.dismiss() }

    }
}
