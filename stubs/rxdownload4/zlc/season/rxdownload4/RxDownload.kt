// Stand-in for RxDownload4 (zlc.season.rxdownload4): the default save folder and the application
// context the library works with.
package zlc.season.rxdownload4

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment

private var savePath: String? = null

/**
 * Folder that downloads are written to: the app's external Download folder unless set before the
 * first download.
 */
var DEFAULT_SAVE_PATH: String
    get() {
        return savePath ?: (appContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
                ?: appContext().filesDir.path + "/Download").also { savePath = it }
    }
    set(value) {
        savePath = value
    }

/** The running application, taken from the process's ActivityThread. */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
internal fun appContext(): Context {
    val activityThread = Class.forName("android.app.ActivityThread")
    return activityThread.getMethod("currentApplication").invoke(null) as Context
}
