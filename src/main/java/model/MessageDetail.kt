/*
 * Holds one message's fields; every property is nullable and mutable, defaulting to null when
 * absent.
 */
package model

data class MessageDetail(var msgId: Int? = null,
                         var jumpType: Int? = null,
                         var jumpUrl: String? = null,
                         var subject: String? = null,
                         var content: String? = null,
                         var dateline: Long? = null)
