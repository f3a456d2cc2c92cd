// Stand-in for RxDownload4 (zlc.season.rxdownload4.recorder.TaskDataBase): the Room database that
// holds task_record.
package zlc.season.rxdownload4.recorder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class TaskDataBase extends RoomDatabase {
    private static final String DB_NAME = "rxdownload_task_record.db";

    private static volatile TaskDataBase instance;

    public abstract TaskDao taskDao();

    public static TaskDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TaskDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
