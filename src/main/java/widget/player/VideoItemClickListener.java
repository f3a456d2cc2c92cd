/*
 * Handles a tap on an entry of the controller's video list. It marks only that entry as playing
 * and refreshes the adapter. It then packs the entry's ids, title and indexes into a
 * VideoIdChange, posts that as a LAND_VIDEO_ID_CHANGE event through EventBusUtil, and hides the
 * controller.
 */
package widget.player;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import contants.Constants;

import eventbus.EventBusUtil;

import model.ChapterDetail;
import model.Event;
import model.VideoIdChange;

class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PolyvPlayerMediaController controller;

    VideoItemClickListener(PolyvPlayerMediaController controller) {
         this.controller = controller;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared before the tapped one is set, so exactly one entry ends up marked
        // playing.
        for (ChapterDetail chapterDetail:controller.videoList) {
            chapterDetail.setPlaying(false);
        }
        // The adapter position indexes videoList directly, so the list must be in the adapter's
        // row order.
        controller.videoList.get(position).setPlaying(true);
        if (controller.videoListAdapter != null) {
            controller.videoListAdapter.notifyDataSetChanged();
        }
        // Each nullable field falls back to 0 or an empty title when it is null, which avoids
        // unboxing a null Integer. For example, a null parent index sends 0.
        int videoId = 0;
        if (controller.videoList.get(position).getVideoId() != null) {
            videoId = controller.videoList.get(position).getVideoId();
        }
        String videoTitle = "";
        if (controller.videoList.get(position).getPeriodName() != null) {
            videoTitle = controller.videoList.get(position).getPeriodName();
        }
        int parentIndex = 0;
        if (controller.videoList.get(position).getParentIndex() != null) {
            parentIndex = controller.videoList.get(position).getParentIndex();
        }
        int childIndex = 0;
        if (controller.videoList.get(position).getChildIndex() != null) {
            childIndex = controller.videoList.get(position).getChildIndex();
        }
        int periodId = 0;
        if (controller.videoList.get(position).getPeriodId() != null) {
            periodId = controller.videoList.get(position).getPeriodId();
        }
        VideoIdChange videoIdChange = new VideoIdChange(
                videoId,
                videoTitle,
                parentIndex,
                childIndex,
                periodId
        );
        EventBusUtil.sendEvent(new Event(Constants.EventCode.Companion.getLAND_VIDEO_ID_CHANGE(), videoIdChange));
        // The controls are hidden only after the event is posted.
        controller.hide();
    }
}
