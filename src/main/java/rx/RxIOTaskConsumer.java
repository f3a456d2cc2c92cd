/*
 * Runs an RxIOTask's IO step with the input data the task carries, on whichever thread delivers
 * the task.
 */
package rx;

import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

import io.reactivex.functions.Consumer;

/**
 * description : IO任务消费者 ,子线程运行
 */
final class RxIOTaskConsumer implements Consumer<RxIOTask>
{

    @Override
    public void accept(RxIOTask task) {
        task.doInIOThread(task.getInData());
    }
}
