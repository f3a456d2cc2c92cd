/*
 * Posts a JUMP_NEXT_QUESTION event through EventBusUtil each time it is run, and holds no state.
 */
package ui.question

import contants.Constants
import eventbus.EventBusUtil
import model.Event

/** 通过 EventBus 发送跳至下一题事件 */
internal object JumpNextQuestionTask : Runnable {
    override fun run() {
        EventBusUtil.sendEvent(Event(Constants.EventCode.JUMP_NEXT_QUESTION))
    }
}
