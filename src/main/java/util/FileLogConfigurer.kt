/*
 * Sets the tag of the given LogData to "FileQUtil" and changes nothing else on it.
 */
package util

import model.LogData

object FileLogConfigurer : (LogData) -> Unit {
    override fun invoke(log: LogData) {
        configureLogTag(log)
    }

    private fun configureLogTag(log: LogData) {
        log.tag = "FileQUtil"
    }
}
