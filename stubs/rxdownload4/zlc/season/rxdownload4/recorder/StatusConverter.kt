// Stand-in for RxDownload4 (zlc.season.rxdownload4.recorder.StatusConverter): Status <-> column value.
package zlc.season.rxdownload4.recorder

import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status

class StatusConverter {
    fun intToStatus(status: Int): Status {
        return when (status) {
            1 -> Pending()
            2 -> Started()
            3 -> Downloading()
            4 -> Paused()
            5 -> Completed()
            6 -> Failed()
            7 -> Deleted()
            else -> Normal()
        }
    }

    fun statusToInt(status: Status): Int {
        return when (status) {
            is Normal -> 0
            is Pending -> 1
            is Started -> 2
            is Downloading -> 3
            is Paused -> 4
            is Completed -> 5
            is Failed -> 6
            is Deleted -> 7
        }
    }
}
