/*
 * Holds one topic entry with nullable fields; browseTotal is kept as a String, not a number.
 */
package model

data class TopicListDetail(
    val name: String? = null,
    val image: String? = null,
    val dynamic: String? = null,
    val browseTotal: String? = null,
    val topicId: Int? = null
)
