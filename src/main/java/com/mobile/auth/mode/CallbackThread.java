/*
 * Declares three callback-thread choices: the main thread, a separate thread, or
 * SAME_WITH_CALLABLE.
 */
package com.mobile.auth.mode;

public enum CallbackThread {
    THREAD_MAIN,// 主线程
    THREAD, // 子线程
    SAME_WITH_CALLABLE
}
