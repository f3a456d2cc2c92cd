/*
 * Supplies a new InputMsgReceiver, bound to the given activity, each time it is invoked.
 */
package ui.qiniu_live

import ui.qiniu_live.qndroidimsdk.InputMsgReceiver

class InputMsgReceiverFactory(
    val activity: QNLiveActivity
) : () -> InputMsgReceiver {
    override fun invoke(): InputMsgReceiver {
        return InputMsgReceiver(activity)
    }
}
