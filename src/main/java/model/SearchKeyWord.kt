/*
 * Holds three nullable integer search filters whose values can be changed after creation; each
 * must be passed when constructing, since none has a default.
 */
package model

data class SearchKeyWord(
    var modelId: Int? ,
    var levelId: Int?,
    var isRow: Int?
)
