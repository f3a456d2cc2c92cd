/*
 * Runs an RxUITask's UI step with the input data the task carries, on whichever thread delivers
 * the task.
 */
package rx;

import com.xuexiang.rxutil2.rxjava.task.RxUITask;

import io.reactivex.functions.Consumer;

/**
 * description : 任务调用者,在主线程运行
 */
final class RxUITaskConsumer implements Consumer<RxUITask>
{

    @Override
    public void accept(RxUITask task) {
        task.doInUIThread(task.getInData());
    }
}
