/*
 * Keeps download task records in the SQLite table task_record through Room and offers each read
 * and write as an RxJava Maybe that touches the database only when subscribed. Each TaskEntity
 * becomes one row: its id, its status turned into an int by a shared StatusConverter, an
 * abnormal-exit flag, the ten fields of its Task and the three fields of its Progress. Writes run
 * inside one transaction per call, using adapters and a shared statement that the constructor sets
 * up. Reads bind their arguments at call time, then turn each cursor row back into a TaskEntity. A
 * Task or Progress comes back as null when all of its columns are NULL. Methods that take varargs
 * build their IN(...) list with one placeholder per element before binding.
 */
package zlc.season.rxdownload4.recorder;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zlc.season.rxdownload4.downloader.Progress;
import zlc.season.rxdownload4.downloader.task.Task;
import zlc.season.rxdownload4.manager.Status;

/**
 * All fields are final and set once in the constructor, and every later call reuses the adapters,
 * the converter and the shared statement.
 */
public final class TaskDao_Impl implements TaskDao {
  /**
   * Every adapter, shared statement and query here runs against this database, and each write
   * opens and closes its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * One converter works in both directions: statusToInt when binding the status column and the IN
   * lists, and intToStatus when reading rows. The two mappings must stay inverse of each other or
   * a stored status will not round-trip.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  /**
   * The insert SQL leaves an existing row with the same id untouched instead of failing or
   * replacing it.
   */
  private final EntityInsertionAdapter<TaskEntity> __insertionAdapterOfTaskEntity;

  /**
   * Matches rows by id only, so the other fields of the entity passed in are never read.
   */
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __deletionAdapterOfTaskEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  /**
   * Holds the single-column extraInfo update, handed out with acquire and returned with release so
   * repeated calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Only defines the SQL text and binding rules for each write; queries run later, inside the
   * Maybe callables.
   */
  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskEntity = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the sixteen placeholders must line up with the bind positions below,
        // so adding or reordering a column means changing both together.
        return "INSERT OR IGNORE INTO `task_record` (`id`,`status`,`abnormalExit`,`url`,`taskName`,`saveName`,`savePath`,`extraInfo`,`courseName`,`courseImageUrl`,`courseId`,`courseStatus`,`videoBitrate`,`downloadSize`,`totalSize`,`isChunked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // Positions 1 to 3 come straight from the entity: the id, the status through the
        // converter, and abnormalExit as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __statusConverter.statusToInt(value.getStatus()));
        final int _tmp = value.getAbnormalExit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Positions 4 to 13 hold the Task fields. Each string is bound as NULL when absent,
        // because bindString does not accept a null value.
        final Task _tmpTask = value.getTask();
        if (_tmpTask != null) {
          if (_tmpTask.getUrl() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpTask.getUrl());
          }
          if (_tmpTask.getTaskName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpTask.getTaskName());
          }
          if (_tmpTask.getSaveName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTask.getSaveName());
          }
          if (_tmpTask.getSavePath() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTask.getSavePath());
          }
          if (_tmpTask.getExtraInfo() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTask.getExtraInfo());
          }
          if (_tmpTask.getCourseName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpTask.getCourseName());
          }
          if (_tmpTask.getCourseImageUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpTask.getCourseImageUrl());
          }
          // courseId is bound as a number whenever a Task exists, so it is never NULL for a stored
          // Task. This lets readers tell a Task whose strings are all null apart from a missing
          // Task.
          stmt.bindLong(11, _tmpTask.getCourseId());
          if (_tmpTask.getCourseStatus() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpTask.getCourseStatus());
          }
          if (_tmpTask.getVideoBitrate() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTask.getVideoBitrate());
          }
        } else {
          // With no Task, all ten Task columns become NULL. That is exactly the pattern the
          // readers test for when they rebuild a null Task.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Positions 14 to 16 hold Progress: downloadSize and totalSize as longs and isChunked as 1
        // or 0. All three are NULL together when there is no Progress.
        final Progress _tmpProgress = value.getProgress();
        if (_tmpProgress != null) {
          stmt.bindLong(14, _tmpProgress.getDownloadSize());
          stmt.bindLong(15, _tmpProgress.getTotalSize());
          final int _tmp_1 = _tmpProgress.isChunked() ? 1 : 0;
          stmt.bindLong(16, _tmp_1);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // handle() binds and runs this statement once for the entity and returns the number of rows
    // removed, which is 0 when no row has that id.
    this.__deletionAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `task_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // Only the id is bound, so an entity whose other fields differ from the stored row still
        // deletes that row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint error, and the error then leaves the
        // calling transaction as an exception. Placeholders 1 to 16 mirror the insert, and the
        // 17th is the id in the WHERE clause.
        return "UPDATE OR ABORT `task_record` SET `id` = ?,`status` = ?,`abnormalExit` = ?,`url` = ?,`taskName` = ?,`saveName` = ?,`savePath` = ?,`extraInfo` = ?,`courseName` = ?,`courseImageUrl` = ?,`courseId` = ?,`courseStatus` = ?,`videoBitrate` = ?,`downloadSize` = ?,`totalSize` = ?,`isChunked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // The binding order copies the insert adapter position for position. Both must be changed
        // along with the column list above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __statusConverter.statusToInt(value.getStatus()));
        final int _tmp = value.getAbnormalExit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Task _tmpTask = value.getTask();
        if (_tmpTask != null) {
          if (_tmpTask.getUrl() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpTask.getUrl());
          }
          if (_tmpTask.getTaskName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpTask.getTaskName());
          }
          if (_tmpTask.getSaveName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTask.getSaveName());
          }
          if (_tmpTask.getSavePath() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTask.getSavePath());
          }
          if (_tmpTask.getExtraInfo() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTask.getExtraInfo());
          }
          if (_tmpTask.getCourseName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpTask.getCourseName());
          }
          if (_tmpTask.getCourseImageUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpTask.getCourseImageUrl());
          }
          stmt.bindLong(11, _tmpTask.getCourseId());
          if (_tmpTask.getCourseStatus() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpTask.getCourseStatus());
          }
          if (_tmpTask.getVideoBitrate() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTask.getVideoBitrate());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final Progress _tmpProgress = value.getProgress();
        if (_tmpProgress != null) {
          stmt.bindLong(14, _tmpProgress.getDownloadSize());
          stmt.bindLong(15, _tmpProgress.getTotalSize());
          final int _tmp_1 = _tmpProgress.isChunked() ? 1 : 0;
          stmt.bindLong(16, _tmp_1);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The id is bound twice, as the new value at position 1 and as the key at position 17.
        // Because both come from the same getter, an update never moves a row to a different id.
        stmt.bindLong(17, value.getId());
      }
    };
    // Changes only extraInfo and leaves every other column as stored, unlike the full-row update
    // adapter.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE task_record SET extraInfo = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until a subscriber arrives. The callable emits the row id that insertAndReturnId
   * reports; when an existing id makes the insert be ignored, no row is added and SQLite reports
   * -1 instead of a new row id.
   */
  @Override
  public Maybe<Long> insert(final TaskEntity task) {
    return Maybe.fromCallable(new Callable<Long>() {
    @Override
    public Long call() {
      // If the write throws, setTransactionSuccessful is skipped, endTransaction in finally rolls
      // back, and the exception reaches the subscriber as onError.
      __db.beginTransaction();
      try {
        Long _result = __insertionAdapterOfTaskEntity.insertAndReturnId(task);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }
  });
  }

  /**
   * Emits the number of rows removed as a boxed int that is never null. A subscriber therefore
   * always gets a value on success, 0 when the id was absent, rather than an empty completion.
   */
  @Override
  public Maybe<Integer> delete(final TaskEntity task) {
    return Maybe.fromCallable(new Callable<Integer>() {
    @Override
    public Integer call() {
      int _total = 0;
      // The transaction wraps a single delete, so a failure rolls it back, and the Maybe errors
      // instead of emitting a count.
      __db.beginTransaction();
      try {
        _total +=__deletionAdapterOfTaskEntity.handle(task);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  });
  }

  /**
   * Emits the number of rows whose id matched the entity, 0 when none did. Every column is
   * overwritten, including those the caller left unchanged.
   */
  @Override
  public Maybe<Integer> update(final TaskEntity task) {
    return Maybe.fromCallable(new Callable<Integer>() {
    @Override
    public Integer call() {
      int _total = 0;
      __db.beginTransaction();
      try {
        _total +=__updateAdapterOfTaskEntity.handle(task);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  });
  }

  /**
   * handleMultiple binds and runs the update once per entity in list order and sums the
   * changed-row counts. For example, three entities of which two exist give 2, and an empty list
   * gives 0.
   */
  @Override
  public Maybe<Integer> update(final List<TaskEntity> tasks) {
    return Maybe.fromCallable(new Callable<Integer>() {
    @Override
    public Integer call() {
      int _total = 0;
      // All entities share one transaction, so an exception on any of them also rolls back the
      // updates already made for earlier entities in the list.
      __db.beginTransaction();
      try {
        _total +=__updateAdapterOfTaskEntity.handleMultiple(tasks);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }
  });
  }

  /**
   * Acquires the shared statement inside the callable, so each subscription binds its own
   * arguments onto the statement it holds.
   */
  @Override
  public Maybe<Integer> update(final int taskId, final String extraInfo) {
    return Maybe.fromCallable(new Callable<Integer>() {
    @Override
    public Integer call() {
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
      int _argIndex = 1;
      // A null extraInfo is written as SQL NULL, which clears the column for that task.
      if (extraInfo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, extraInfo);
      }
      // Argument 2 is the id in the WHERE clause. The binding order follows the placeholders:
      // extraInfo first, then id.
      _argIndex = 2;
      _stmt.bindLong(_argIndex, taskId);
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, 0 when no row has taskId, and
        // that count becomes the emitted value.
        final Integer _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The transaction is closed first, and the statement is then handed back in the same
        // finally, whether the update succeeded or threw.
        __db.endTransaction();
        __preparedStmtOfUpdate.release(_stmt);
      }
    }
  });
  }

  /**
   * Returns every record. The pooled query object is acquired at call time, and every subscription
   * reruns it against the table as it is at that moment.
   */
  @Override
  public Maybe<List<TaskEntity>> getAll() {
    final String _sql = "SELECT * FROM task_record";
    // The SQL has no placeholders, so the statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      // The false flag keeps the cursor uncopied, and the null means no cancellation signal is
      // passed.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once per query instead of relying on SELECT *
        // order. A renamed or dropped column makes getColumnIndexOrThrow throw, which reaches the
        // subscriber as onError.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        // The list is presized to the row count. With no rows the Maybe still emits an empty list
        // rather than completing empty.
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        // moveToNext starts before the first row, so the loop visits each row once and does
        // nothing on an empty cursor.
        while (_cursor.moveToNext()) {
          final TaskEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          // The status column holds the int written by statusToInt and is turned back with the
          // same converter.
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          // Any non-zero value reads back as true, matching the 1 or 0 the adapters write.
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          // A Task is rebuilt unless all ten of its columns are NULL. Since the adapters write
          // courseId whenever a Task exists, a Task stored with every string null still comes back
          // non-null. Only a row written without a Task yields null.
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            // If only courseId were NULL while another Task column held a value, getInt would read
            // it as 0.
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            // Strings read from NULL columns stay null inside the rebuilt Task; only courseId is
            // forced to a number.
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          // Progress follows the same all-NULL rule over its three columns. The adapters bind all
          // three or none of them, so a stored Progress comes back whole.
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          // The TaskEntity constructor takes id, task, status, progress and abnormalExit in that
          // order, which differs from the table's column order.
          _item = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing the cursor in finally frees it whether mapping succeeded or a column lookup
        // threw. The pooled query object stays held until finalize.
        _cursor.close();
      }
    }

    // Returns the pooled query to Room only when this callable is finalized after garbage
    // collection, so its bound arguments live as long as the Maybe does.
    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * GROUP BY courseId with SELECT * gives one row per distinct courseId. In SQLite the other
   * columns of that row come from one record of the group, so this query does not fix which task
   * stands for a course. Rows written without a Task have a NULL courseId and form one group of
   * their own.
   */
  @Override
  public Maybe<List<TaskEntity>> getAllGroupByCourseId() {
    final String _sql = "SELECT * FROM task_record GROUP BY courseId";
    // No arguments are needed, so the pooled statement gets zero slots, as in getAll.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      // The row mapping below is the same as getAll's and only the SQL differs, so a schema change
      // must be made in every reader in this class.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          // For a grouped row, the Task is built from the columns of whichever record SQLite chose
          // to represent the group.
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _item = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item);
        }
        // Holds at most one entity per courseId, including at most one for the NULL group.
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * Builds the SQL at call time because the IN list needs one placeholder per status. For two
   * statuses the text becomes SELECT * FROM task_record WHERE status IN(?,?).
   */
  @Override
  public Maybe<List<TaskEntity>> getAllWithStatus(final Status... statuses) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM task_record WHERE status IN(");
    final int _inputSize = statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of statuses, since this query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses are bound at positions 1 to n in the order given, through the same statusToInt the
    // writers use, so they compare against stored values. A repeated status only repeats a
    // placeholder and does not repeat rows.
    for (Status _item : statuses) {
      _statement.bindLong(_argIndex, __statusConverter.statusToInt(_item));
      _argIndex ++;
    }
    // The arguments are already bound, so changing the caller's array after this call does not
    // change what the query searches for.
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      // Each subscription opens a new cursor on the same bound statement and sees the table as it
      // is at that moment.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          // After conversion, every returned status is one of the requested values, because the
          // filter compared the stored ints.
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _item = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item);
        }
        // Rows come back in SQLite's order; there is no ORDER BY to sort them by status or id.
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * Matches extraInfo with =. A null argument binds NULL and matches no row, because NULL = NULL
   * is not true in SQL, so records without extraInfo are never returned here.
   */
  @Override
  public Maybe<List<TaskEntity>> getAllWithExtraInfo(final String extraInfo) {
    final String _sql = "SELECT * FROM task_record WHERE extraInfo = ?";
    // One argument slot serves the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (extraInfo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extraInfo);
    }
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskEntity _item;
          final int _tmpId;
          // The id is read as an int, the type the TaskEntity constructor takes.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _item = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item);
        }
        // The list is empty when no record holds exactly that string. The = comparison on text
        // uses SQLite's default binary collation and is therefore case-sensitive.
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * LIMIT takes size and OFFSET takes start, so start counts rows, not pages. start 20 with size
   * 10 returns at most the 21st to 30th rows SQLite produces.
   */
  @Override
  public Maybe<List<TaskEntity>> page(final int start, final int size) {
    final String _sql = "SELECT * FROM task_record LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // size is bound first because the LIMIT placeholder comes before the OFFSET placeholder in the
    // SQL.
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      // Each subscription reruns the paged query, so rows inserted or deleted in between can shift
      // which records fall in the window.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _item = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item);
        }
        // A start beyond the row count leaves the list empty, and the empty list is still emitted
        // as a value. With no ORDER BY, consecutive pages depend on SQLite returning rows in the
        // same order each time.
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * Combines the status IN filter with paging. The SQL text is built before the statement is
   * acquired, so the placeholder count is already known.
   */
  @Override
  public Maybe<List<TaskEntity>> pageWithStatus(final int start, final int size,
      final Status... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM task_record WHERE status IN(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per status plus one each for LIMIT and OFFSET. With three statuses that makes
    // 5: positions 1 to 3 are statuses, 4 is size and 5 is start.
    final int _argCount = 0 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Status _item : status) {
      _statement.bindLong(_argIndex, __statusConverter.statusToInt(_item));
      _argIndex ++;
    }
    // The index is computed from _inputSize rather than taken from the loop counter; both equal
    // n+1 after the loop. With no statuses, LIMIT lands at 1 and OFFSET at 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, size);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, start);
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      // The statuses, size and start were all bound before the Maybe was created, so later
      // subscriptions reuse those exact values.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          // Each status read back is converted with intToStatus, the inverse of the conversion
          // used for the IN arguments above.
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _item_1 = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item_1);
        }
        // Holds at most size entities, each with one of the requested statuses.
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * Emits the single matching entity. When no row has that id, the callable returns null and the
   * Maybe completes without a value, so subscribers must handle onComplete for the missing case.
   */
  @Override
  public Maybe<TaskEntity> get(final int taskId) {
    final String _sql = "SELECT * FROM task_record WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return Maybe.fromCallable(new Callable<TaskEntity>() {
    @Override
    public TaskEntity call() {
      // The id is bound once at call time, so every subscription looks up the same task.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final TaskEntity _result;
        // moveToFirst returns false when there is no row. Only the first row is read even if more
        // rows matched.
        if(_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          // The Progress columns are rebuilt under the same all-NULL rule as in the list readers.
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _result = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
        } else {
          // Returning null from the fromCallable callable makes the Maybe complete empty instead
          // of failing.
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  });
  }

  /**
   * Looks up many ids in one query. For ids 4 and 9 the SQL ends IN(?,?), with 4 bound at position
   * 1 and 9 at position 2. Ids with no row are simply absent from the result.
   */
  @Override
  public Maybe<List<TaskEntity>> get(final int... taskIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM task_record WHERE id IN(");
    final int _inputSize = taskIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound as longs in the order given. A repeated id still matches its row only once, so
    // the list can be shorter than taskIds.
    for (int _item : taskIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return Maybe.fromCallable(new Callable<List<TaskEntity>>() {
    @Override
    public List<TaskEntity> call() {
      // Rows come back in SQLite's order, not in the order of taskIds, so callers must match
      // entities by id.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
        final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
        final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfCourseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatus");
        final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBitrate");
        final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
        final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
        final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Status _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = __statusConverter.intToStatus(_tmp);
          final boolean _tmpAbnormalExit;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
          _tmpAbnormalExit = _tmp_1 != 0;
          final Task _tmpTask;
          if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfCourseName) && _cursor.isNull(_cursorIndexOfCourseImageUrl) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfCourseStatus) && _cursor.isNull(_cursorIndexOfVideoBitrate))) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpExtraInfo;
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseImageUrl;
            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpCourseStatus;
            _tmpCourseStatus = _cursor.getString(_cursorIndexOfCourseStatus);
            final String _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getString(_cursorIndexOfVideoBitrate);
            _tmpTask = new Task(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo,_tmpCourseName,_tmpCourseImageUrl,_tmpCourseId,_tmpCourseStatus,_tmpVideoBitrate);
          }  else  {
            _tmpTask = null;
          }
          final Progress _tmpProgress;
          if (! (_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final boolean _tmpIsChunked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
            _tmpIsChunked = _tmp_2 != 0;
            _tmpProgress = new Progress(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
          }  else  {
            _tmpProgress = null;
          }
          _item_1 = new TaskEntity(_tmpId,_tmpTask,_tmpStatus,_tmpProgress,_tmpAbnormalExit);
          _result.add(_item_1);
        }
        // When none of the ids exist, an empty list is still emitted as a value.
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // The pooled query and its bound ids are returned to Room only once this callable has been
      // garbage collected and finalized.
      _statement.release();
    }
  });
  }
}
