/*
 * Holds one room record; every field is nullable and defaults to null, so an instance can be built
 * from partial data.
 */
package model

data class ExamRoom(val roomId: Int? = null, val roomName: String? = null, val roomAddress: String? = null,
                    val startTime: Long? = null, val duration: String? = null, val isSign: Int? = null,
                    val h5Url: String? = null)
