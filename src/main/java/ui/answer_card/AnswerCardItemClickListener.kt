/*
 * Handles taps on the flContent child view of an answer-card item. It posts a
 * JUMP_SPECIFIC_QUESTION event carrying that card's index, then closes the activity.
 */
package ui.answer_card

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.AnswerCardInfo
import model.Event

/** 答题卡子项点击监听器 */
internal class AnswerCardItemClickListener(private val activity: AnswerCardActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.flContent) {
            // The card is looked up by adapter position in the view model's LiveData. If the
            // LiveData has no value yet, the event carries a null index. The event is posted
            // before finish().
            EventBusUtil.sendEvent(Event(Constants.EventCode.JUMP_SPECIFIC_QUESTION, (activity.mViewModel.dataLiveData.value as List<AnswerCardInfo>?)?.get(position)?.index))
            activity.finish()
        }
    }
}
