/*
 * Returns a freshly constructed MMKVUtil each time this function object is invoked.
 */
package util

object MMKVUtilProvider : () -> MMKVUtil {
    override fun invoke(): MMKVUtil {
        return MMKVUtil()
    }
}
