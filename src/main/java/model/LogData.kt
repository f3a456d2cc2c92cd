/*
 * Mutable log settings whose tag, level and type default from shared companion values.
 */
package model

class LogData {
    var tag: String= "TAG"
    var level: Int = DEBUG
    /**
     * The default is read at construction, so later reassigning typeText leaves existing instances
     * unchanged.
     */
    var type: String = typeText

    companion object {
        var typeText = "text"
        var typeJson = "json"
        var typeXml = "xml"
        val VERBOSE = 2
        val DEBUG = 3
        val INFO = 4
        val WARN = 5
        val ERROR = 6
        val ASSERT = 7
    }
}
