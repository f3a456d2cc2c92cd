/*
 * Returns a freshly constructed ActivityManager each time this function object is invoked.
 */
package util

object ActivityManagerProvider : () -> ActivityManager {
    override fun invoke(): ActivityManager {
        return ActivityManager()
    }
}
