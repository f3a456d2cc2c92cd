/*
 * Records a chosen video's id, title, list position and period id.
 */
package model

data class VideoIdChange(
    val videoId: Int,
    val videoTitle: String,
    val parentIndex: Int,
    val childIndex: Int,
    val periodId: Int
)
