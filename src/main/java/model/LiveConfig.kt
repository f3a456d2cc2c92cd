/*
 * Holds optional live settings as nullable strings, each defaulting to null.
 */
package model

data class LiveConfig(val appID:String? = null,
                      val appSecret:String? = null,
                      val readtoken: String? = null,
                      val userId: String? = null)
