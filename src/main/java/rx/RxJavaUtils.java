package rx;

import com.xuexiang.rxutil2.rxjava.task.RxUITask;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The app's own Rx helpers, run through the task consumers of this package.
 */
public final class RxJavaUtils {

    private RxJavaUtils() {
    }

    /**
     * Runs the task's doInUIThread with its own data on the main thread; errors are dropped.
     */
    public static <T> Disposable doInUIThread(RxUITask<T> uiTask) {
        return Flowable.<RxUITask>just(uiTask)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxUITaskConsumer(), new EmptyThrowableConsumer());
    }
}
