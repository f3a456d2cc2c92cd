/*
 * Click handler for a paid course's trial button. It reads the lesson at childIndex from the
 * captured list and, if the view has a video listener, asks it to play that video. parentIndex is
 * stored alongside but plays no part in the click.
 */
package widget;

import android.view.View;

import java.util.List;

import model.ChapterDetail;

/** The trial button of a paid course's lesson: plays that lesson's video. */
class TryLookClickListener implements View.OnClickListener {
    private final PaidCourseGroupListView view;
    private final int parentIndex;
    private final int childIndex;
    private final List<ChapterDetail> items;

    TryLookClickListener(PaidCourseGroupListView view, int parentIndex, int childIndex, List<ChapterDetail> items) {
        this.view = view;
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        if (view.videoListener != null) {
            ChapterDetail item = items.get(childIndex);
            // A null video or period id is sent as 0.
            view.videoListener.selectVideo(item.getVideoId() == null ? 0 : item.getVideoId(),
                    item.getPeriodName(), item.getPeriodId() == null ? 0 : item.getPeriodId());
        }
    }
}
