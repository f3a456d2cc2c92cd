/*
 * Holds seven nullable string fields named for WeChat Pay parameters, each defaulting to null.
 */
package model

data class WeChatPayEntity(
    val appid: String?=null,
    val packageValue: String?=null,
    val sign: String?=null,
    val partnerid: String?=null,
    val prepayid: String?=null,
    val noncestr: String?=null,
    val timestamp: String?=null
)
