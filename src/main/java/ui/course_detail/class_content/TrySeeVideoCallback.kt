package ui.course_detail.class_content

import contants.Constants
import eventbus.EventBusUtil
import model.Event
import model.PlayBackInfo

/** Hides the loading dialog, sets the title and sends the video out for trial viewing. */
internal class TrySeeVideoCallback(private val fragment: ClassContentFragment, private val videoTitle: String) : (PlayBackInfo?) -> Unit {
    override fun invoke(it: PlayBackInfo?) {
        fragment.loadingDialog?.dismiss()
        // A null result gets no title but is still sent as the event payload.
        it?.videoTitle = videoTitle
        EventBusUtil.sendEvent(Event<PlayBackInfo>(Constants.EventCode.PLAY_TRY_SEE_VIDEO, it))

    }
}
