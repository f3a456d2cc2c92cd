/*
 * Declares two cache-policy constants, USE_PREV and USE_NEW, with no behavior attached.
 */
package com.mobile.auth.mode;

public enum CachePolicy {
    USE_PREV,
    USE_NEW
}
