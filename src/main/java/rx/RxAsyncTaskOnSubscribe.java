/*
 * Flowable source that runs an RxAsyncTask's IO step on the subscribing thread, with the task's
 * input data, and stores the result as the task's output. It then emits the task once and
 * completes, so whatever receives the task can read that output from it.
 */
package rx;

import com.xuexiang.rxutil2.rxjava.RxTaskOnSubscribe;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import io.reactivex.FlowableEmitter;

/**
 * description : 异步任务发布者
 */
final class RxAsyncTaskOnSubscribe extends RxTaskOnSubscribe {


    RxAsyncTaskOnSubscribe(RxAsyncTask task) {
        super(task);
    }

    @Override
    public void subscribe(FlowableEmitter e) {
        RxAsyncTask asyncTask = (RxAsyncTask) getTask();
        // The output is set before onNext, so it is already present when the task reaches the
        // downstream consumer.
        asyncTask.setOutData(asyncTask.doInIOThread(asyncTask.getInData()));
        e.onNext(asyncTask);
        e.onComplete();
    }

}
