package util

/**
 * Lets through one click per interval: isFastClick() is true when the last accepted click is at
 * least 500 ms ago.
 */
object FastClickUtil {
    private const val MIN_DELAY_TIME = 500
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentTime
            return true
        }
        return false
    }
}
