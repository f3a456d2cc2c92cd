/*
 * Shows a list of PopItem titles in a popup window tied to an activity. Construction inflates the
 * layout, sets up a vertical list capped at maxHeight, routes item taps to
 * PopListItemClickListener together with the constructor's data, and registers the window as a
 * lifecycle observer of the activity. The show methods do nothing once the activity is finishing.
 * A pause of the activity closes the window through dismiss.
 */
package pop

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import model.PopItem
import util.DisplayUtils
import util.extended.inflate
import util.extended.tryCatch
import util.extended.upOverScroll
import widget.MaxHeightRecyclerView

class PopList<T : PopItem>(val context: AppCompatActivity,
                           data: List<T>,
                           width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
                           height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                           outsideTouchable: Boolean = true,
                           private val maxHeight: Float = 0f,
                           selectFun: ((T) -> Unit)? = null) :
        PopupWindow(context.inflate(R.layout.pop_list_layout), width, height), LifecycleObserver {

    /** 适配器 */
    private val popAdapter = PopListAdapter(data)

    init {
        this.isOutsideTouchable = outsideTouchable

        // 设置 RecyclerView
        contentView.findViewById<MaxHeightRecyclerView>(R.id.recData).let {
            val popManager = LinearLayoutManager(it.context)
            popManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = popManager
            it.upOverScroll()
            // maxHeight is given in dp and converted to pixels here; with the default of 0 the
            // value passed on is 0.
            it.setMaxHeight(DisplayUtils.dp2px(maxHeight))
            it.adapter = popAdapter
        }

        // 设置 item 点击代理
        popAdapter.setOnItemClickListener(PopListItemClickListener(this, selectFun, data))

        // 监听页面生命周期
        context.lifecycle.addObserver(this)
    }

    /**
     * 更新数据
     */
    fun updateData(dataNew: List<T>) {
        // Clears and refills the adapter's own list, then redraws every row.
        popAdapter.data.clear()
        popAdapter.data.addAll(dataNew)
        popAdapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View?) {
        // Only this overload also skips the call while the window is already showing.
        if (!context.isFinishing && !isShowing)
            super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (!context.isFinishing)
            super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (!context.isFinishing)
            super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (!context.isFinishing)
            super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * As an ON_PAUSE observer, this runs on every pause of the activity as well as on ordinary
     * closes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {
        // Hands the close to PopListDismissAction, wrapped by tryCatch, instead of closing the
        // window directly.
        tryCatch(PopListDismissAction(this))
    }

    /** Closes the window itself; PopListDismissAction calls it, as dismiss would call itself again. */
    internal fun dismissWindow() {
        super.dismiss()
    }
}
