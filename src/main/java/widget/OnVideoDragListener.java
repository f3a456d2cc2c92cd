/*
 * Callbacks for closing the page or the video, each given a position.
 */
package widget;

public interface OnVideoDragListener {
    void onClosePage(int parentPosition);

    void onCloseVideo(int childPosition);
}
