/*
 * Describes one topic by id, name and heat; every field may be null.
 */
package model

data class CircleHomeTopic(
        val topicId: Int? = null,
        val name: String?= null,
        val heat: Int? = null
)
