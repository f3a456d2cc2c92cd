// Stand-in for the MaxIM floo SDK (im.floo.AsyncExecutor): runs the managers' tasks. The stand-in
// runs each task on the caller's thread, then hands its result to onPostExecute.
package im.floo;

import im.floo.floolib.BMXErrorCode;

public class AsyncExecutor {

    public interface SimpleTask {
        void exec();
    }

    public interface Task {
        BMXErrorCode exec();

        void onPostExecute(BMXErrorCode code);
    }

    public static void exec(SimpleTask task) {
        task.exec();
    }

    public static void exec(Task task) {
        task.onPostExecute(task.exec());
    }
}
