/*
 * JSON shape of a push payload; absent fields stay null.
 */
package push

data class PushBean( val content : String? = null ,
                val title : String? = null ,
                val extra : Extra? =null)
