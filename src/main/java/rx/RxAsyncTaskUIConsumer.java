/*
 * Feeds an RxAsyncTask's stored output, such as the one RxAsyncTaskOnSubscribe sets, into the
 * task's UI step.
 */
package rx;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import io.reactivex.functions.Consumer;

/**
 * description : 异步任务UI执行者，主线程
 */
final class RxAsyncTaskUIConsumer implements Consumer<RxAsyncTask> {
    @Override
    public void accept(RxAsyncTask asyncTask) {
        asyncTask.doInUIThread(asyncTask.getOutData());
    }
}
