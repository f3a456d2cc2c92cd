/*
 * Drop-down list of a fixed set of eight question types, built in the constructor. Tapping a row
 * makes it the only selected one, passes it to selectFun and closes the pop, and outside touches
 * close it too. The pop observes the activity lifecycle, so it closes on pause, and it won't show
 * over a finishing activity or while already showing.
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
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import model.QuestionType
import util.extended.inflate
import util.extended.tryCatch

/**
 * 题目分类
 */
class QuestionTypePop(val context: AppCompatActivity, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, selectFun: ((QuestionType) -> Unit)? = null)
    : PopupWindow(context.inflate(R.layout.pop_question_type_layout), width, height), LifecycleObserver{
    /**
     * The adapter wraps this same list, so isSelected changes made here appear after
     * notifyDataSetChanged.
     */
    internal var mList= mutableListOf<QuestionType>()
    init {
        isOutsideTouchable = true
        // The numbers are QuestionType's second argument and do not follow list order; no row
        // starts selected.
        mList.add(QuestionType("单选",1,false))
        mList.add(QuestionType("多选",2,false))
        mList.add(QuestionType("不定项",8,false))
        mList.add(QuestionType("判断",3,false))
        mList.add(QuestionType("填空",4,false))
        mList.add(QuestionType("简答",7,false))
        mList.add(QuestionType("完型填空",5,false))
        mList.add(QuestionType("阅读理解",6,false))
        val popAdapter = QuestionTypeAdapter(mList)
        val rvList = contentView.findViewById<RecyclerView>(R.id.rv_list)
        val layoutManager = LinearLayoutManager(rvList.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvList.layoutManager = layoutManager
        rvList.adapter = popAdapter

        // Example: tapping position 2 sets isSelected only on the third row, invokes selectFun
        // with it, redraws and closes.
        popAdapter.setOnItemClickListener { adapter, _, position ->
            //界面变化
            mList.forEachIndexed { index: Int, s: QuestionType ->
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
        // This registration is what makes the annotated dismiss run when the activity pauses.
        context.lifecycle.addObserver(this)
    }

    override fun showAsDropDown(anchor: View?) {
        // Skipped when the activity is finishing or the pop is already shown.
        if (!context.isFinishing && !isShowing) {
            super.showAsDropDown(anchor)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {
        // Reached from item taps and from ON_PAUSE, even when not showing, so the super call runs
        // inside tryCatch.
        tryCatch { super.dismiss() }
    }
}
