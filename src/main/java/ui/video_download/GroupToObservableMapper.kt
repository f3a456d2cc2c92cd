/*
 * Turns each chapter group into an Observable whose ChapterItemsSubscriber emits the header and
 * item rows. Passing itself to the subscriber lets it reach the view model through model, and each
 * subscription runs subscribe again.
 */
package ui.video_download

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import model.VideoDownloadInfo

class GroupToObservableMapper(val model: VideoDownloadViewModel) :
    Function<GroupedObservable<String, VideoDownloadInfo>, Observable<VideoDownloadInfo>> {
    override fun apply(it: GroupedObservable<String, VideoDownloadInfo>): Observable<VideoDownloadInfo> {
        return Observable.create(ChapterItemsSubscriber(this, it))
    }
}
