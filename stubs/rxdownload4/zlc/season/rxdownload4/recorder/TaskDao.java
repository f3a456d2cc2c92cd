// Stand-in for RxDownload4 (zlc.season.rxdownload4.recorder.TaskDao): the queries on task_record
// that the tree's TaskDao_Impl carries out.
package zlc.season.rxdownload4.recorder;

import java.util.List;

import io.reactivex.Maybe;
import zlc.season.rxdownload4.manager.Status;

public interface TaskDao {
    Maybe<Long> insert(TaskEntity task);

    Maybe<Integer> delete(TaskEntity task);

    Maybe<Integer> update(TaskEntity task);

    Maybe<Integer> update(List<TaskEntity> tasks);

    Maybe<Integer> update(int taskId, String extraInfo);

    Maybe<List<TaskEntity>> getAll();

    Maybe<List<TaskEntity>> getAllGroupByCourseId();

    Maybe<List<TaskEntity>> getAllWithStatus(Status... statuses);

    Maybe<List<TaskEntity>> getAllWithExtraInfo(String extraInfo);

    Maybe<List<TaskEntity>> page(int start, int size);

    Maybe<List<TaskEntity>> pageWithStatus(int start, int size, Status... status);

    Maybe<TaskEntity> get(int taskId);

    Maybe<List<TaskEntity>> get(int... taskIds);
}
