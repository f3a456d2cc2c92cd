// Stand-in for RxDownload4 (zlc.season.rxdownload4.manager.Status and its states).
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.downloader.Progress

sealed class Status {
    var progress: Progress = Progress()
}

class Normal : Status()

class Pending : Status()

class Started : Status()

class Downloading : Status()

class Paused : Status()

class Completed : Status()

class Failed : Status() {
    var throwable: Throwable = RuntimeException("UNKNOWN ERROR")
}

class Deleted : Status()
